/*
 * Fills the documents layout with one inflated text row per document attachment. A tap on a row
 * sends that document's URL to the presenter's listener. create installs the listener and renders
 * the rows when the expose is not null. release resets the listener to NO_OP. Nothing is saved,
 * and reset does nothing.
 */
package at.is24.mobile.expose.section.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import at.is24.mobile.domain.attachment.DocumentAttachment
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionDocumentsBinding
import at.is24.mobile.nav.R

class DocumentsSectionViewHolder(parent: ViewGroup, private val presenter: DocumentsSectionPresenter) :
    BindingSectionViewHolder<DocumentsSection, ExposeSectionDocumentsBinding>(
        parent = parent,
        bindingFactory = DocumentsSectionViewHolderInflater,
        attachToParent = true
    ) {

    /**
     * NO_OP until create sets a listener, and again after release.
     */
    private var viewListener: DocumentsSectionView.Listener = DocumentsSectionView.Listener.NO_OP

    override fun create(baseSection: Section) {
        super.create(baseSection)
        val expose = (baseSection as DocumentsSection).expose
        if (expose != null) {
            setListener(presenter.ViewListener(expose))
            // A null expose adds no rows and keeps the NO_OP listener.
            renderDocuments(expose.documents)
        }
    }

    fun setListener(listener: DocumentsSectionView.Listener?) {
        this.viewListener = listener ?: DocumentsSectionView.Listener.NO_OP
    }

    override fun release() {
        setListener(null)
    }

    fun renderDocuments(documents: List<DocumentAttachment>) {
        // Each row is appended to the root LinearLayout after what it already holds, such as the
        // section title. This holder never removes rows, and an empty list adds none.
        documents.forEach { document ->
            val textView = LayoutInflater.from(binding.rootView.context)
                .inflate(at.is24.android.R.layout.expose_section_documents_item, null, false) as TextView
            textView.text = document.title
            // The handler reads viewListener at tap time, not at bind time, so taps after release
            // go to NO_OP.
            R.string.onDebouncedClick(textView) {
                viewListener.onDocumentClick(document.url)
            }
            binding.container.addView(textView)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
    }

    override fun shouldSaveState() {
    }

    override fun reset() {
        // nothing
    }
}
