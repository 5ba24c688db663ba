/*
 * Shows an expose's ID line and a fraud link. On create, it attaches a presenter listener, builds
 * the text and wires the debounced click. With a null expose, none of this happens. The click
 * calls whatever viewListener holds at that moment, so release cuts off forwarding without
 * unbinding the view.
 */
package at.is24.mobile.expose.section.meta

import android.os.Bundle
import android.view.ViewGroup
import at.is24.android.R
import at.is24.mobile.brand.extensions.underline
import at.is24.mobile.domain.expose.ExposeCriteria.EXTERNAL_ID
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionMetaBinding
import at.is24.mobile.nav.onDebouncedClick

class MetaSectionViewHolder(
    parent: ViewGroup,
    private val presenter: MetaSectionPresenter,
) : BindingSectionViewHolder<MetaSection, ExposeSectionMetaBinding>(parent, ExposeSectionMetaBinding::inflate, true) {

    private var viewListener: MetaSectionView.Listener = MetaSectionView.Listener.NO_OP

    override fun create(section: Section) {
        super.create(section)

        (section as MetaSection).expose?.run {
            setListener(presenter.ViewListener(this))
        }

        section.expose?.let { expose ->
            val info = StringBuilder()
            val idString = context.getString(R.string.expose_scoutid, expose.id)
            // Non-breaking spaces keep each label and its value from wrapping apart.
            info.append(idString.replace(" ", "\u00A0"))

            // The external ID is appended only when it exists and differs from the expose ID,
            // giving "<ID text> | <external ID text>".
            if (expose.has(EXTERNAL_ID) && expose.require(EXTERNAL_ID) != expose.id) {
                info.append(" | ")
                val string = context.getString(R.string.expose_lbl_external_id, expose.require(EXTERNAL_ID))
                info.append(string.replace(" ", "\u00A0"))
            }

            binding.exposeMetaInfo.text = info
            binding.exposeMetaFraudClickable.onDebouncedClick { viewListener.onFraudClick() }
            binding.exposeMetaFraudClickable.underline()
        }
    }

    fun setListener(listener: MetaSectionView.Listener?) {
        // Null maps to NO_OP, so viewListener is never null.
        viewListener = listener ?: MetaSectionView.Listener.NO_OP
    }

    override fun release() {
        setListener(null)
    }

    override fun shouldSaveState() {}
    override fun reset() {}

    override fun onSaveInstanceState(bundle: Bundle) = Unit
}
