/*
 * Binds a DescriptionSection to the description layout and sends its clicks to a listener from the
 * presenter. create fills the title and description, shows the translate button when allowed, and
 * installs the expand/collapse handler. release swaps the listener for NO_OP, so later clicks do
 * nothing. reset clears both texts, and no instance state is saved.
 */
package at.is24.mobile.expose.section.description

import android.os.Bundle
import android.text.Spanned
import android.view.ViewGroup

import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionDescriptionBinding
import at.is24.mobile.util.DebouncingOnClickListener
import at.is24.mobile.util.StringUtils
import at.is24.mobile.util.shouldShowTranslateButton

class DescriptionSectionViewHolder(private val parent: ViewGroup, private val presenter: DescriptionSectionPresenter) :
    BindingSectionViewHolder<DescriptionSection, ExposeSectionDescriptionBinding>(
        parent,
        DescriptionSectionViewHolderInflater,
        true
    ) {

    /**
     * Starts as NO_OP, so clicks before create or after release are ignored and never reach a null
     * listener.
     */
    private var viewListener: DescriptionSectionView.Listener = DescriptionSectionView.Listener.NO_OP

    override fun shouldSaveState() {}

    override fun onSaveInstanceState(bundle: Bundle) {}

    override fun create(baseSection: Section) {
        super.create(baseSection)
        // The cast assumes only a DescriptionSection reaches this holder; any other section type
        // throws ClassCastException.
        val expose = (baseSection as DescriptionSection).expose
        if (expose != null) {
            setListener(presenter.ViewListener(expose))
            // A missing note becomes an empty string, so the HTML conversion always gets input; a
            // blank result leaves the description view unchanged.
            val description: Spanned =
                StringUtils.fromHtmlWithUnorderedList(expose.opt(ExposeCriteria.DESCRIPTION_NOTE, ""), true)
            if (!description.isBlank()) {
                displayDescription(description)
            }
            // The title is set only when present, so an expose without one keeps whatever the
            // title view already holds.
            if (expose.has(ExposeCriteria.TITLE)) {
                displayTitle(expose.get(ExposeCriteria.TITLE)!!)
            }
            if (shouldShowTranslateButton()) {
                showTranslateDescriptionButton()
            }
        }
        // Installed even when the expose is null; in that case the NO_OP listener swallows the
        // report.
        binding.description.setExpandCollapseClickListener { expended ->
            viewListener.onShowMoreClicked(expended)
            // Only a collapse scrolls, with the title view as the target.
            if (!expended) scrollToTop(binding.title)
        }
    }

    override fun reset() {
        binding.title.text = null
        binding.description.text = null
    }

    /**
     * Null maps to NO_OP, so viewListener is never null.
     */
    fun setListener(listener: DescriptionSectionView.Listener?) {
        viewListener = listener ?: DescriptionSectionView.Listener.NO_OP
    }

    override fun release() {
        setListener(null)
    }

    fun displayDescription(description: Spanned) {
        binding.description.text = description
    }

    fun displayTitle(title: String) {
        binding.title.text = title
    }

    fun showTranslateDescriptionButton() {
        // The click goes through DebouncingOnClickListener and looks up viewListener at click
        // time, so a listener set later or cleared by release is the one that gets it.
        binding.description.showTranslateButton(
            true,
            DebouncingOnClickListener.onDebouncedClick {
                viewListener.onTranslateClicked()
            }
        )
    }
}
