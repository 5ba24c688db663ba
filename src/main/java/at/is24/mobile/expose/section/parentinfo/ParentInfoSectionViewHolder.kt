/*
 * Shows a listing's parent entry: the address, title, a picture and a badge for the search world.
 * On create, the section's expose and its parent expose id go to the presenter, with this holder
 * passed in as the view whose show methods set those widgets. Release cancels the presenter's
 * coroutine scope. Saving state and reset do nothing.
 */
package at.is24.mobile.expose.section.parentinfo

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.common.image.load
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionParentInfoBinding
import at.is24.mobile.ui.getAttributeColor
import at.is24.mobile.ui.toPx
import at.is24.mobile.ui.view.RoundedBackgroundSpan
import kotlinx.coroutines.cancel

internal class ParentInfoSectionViewHolder(
    parent: ViewGroup,
    val presenter: ParentInfoSectionPresenter,
    val imageLoader: ImageLoader,
) : BindingSectionViewHolder<ParentInfoSection, ExposeSectionParentInfoBinding>(
    parent,
    bindingInflater = ExposeSectionParentInfoBinding::inflate,
    shouldAttachToParentImmediately = true
), ParentInfoSectionView {

    override fun create(section: Section) {
        // Base setup runs before binding. A null expose skips the presenter binding, so nothing is
        // bound from here.
        super.create(section)
        (section as ParentInfoSection).expose?.let { presenter.bind(it.require(ExposeCriteria.PARENT_EXPOSE_ID), this, it) }
    }

    override fun shouldSaveState() {}

    override fun onSaveInstanceState(bundle: Bundle) {}

    override fun reset() {}

    override fun release() {
        // A cancelled scope can't start new coroutines, so presenter work launched in it stops
        // once the holder is released.
        presenter.scope.cancel("Presenter was released")
    }

    override fun showAddress(address: String) {
        binding.parentAddress.text = address
    }

    override fun showPictureUrl(url: String) {
        binding.parentImage.load(imageLoader, url, IMAGE_LOADER_OPTIONS, false)
    }

    override fun showStaticBadgeForWorld(world: SearchWorld) {
        val resources = containerView.resources
        // LIVING and COMMERCIAL get their own badge text. Any other world falls back to the
        // generic developer listing label.
        val labelResId = when (world) {
            SearchWorld.LIVING -> R.string.badge_developer_listing_residential
            SearchWorld.COMMERCIAL -> R.string.badge_developer_listing_commercial
            else -> R.string.badge_developer_listing
        }
        val label = resources.getString(labelResId)

        // The badge text is drawn in the primary colour on the on-primary colour, which inverts
        // the usual scheme.
        val primaryColor = context.getAttributeColor(R.attr.colorPrimary)
        val tagCircleColor = context.getAttributeColor(R.attr.colorOnPrimary)

        val spannable = SpannableStringBuilder()
        // The span covers only 0 to label.length, leaving out the trailing space. For a
        // 9-character label, indices 0–8 get the rounded background and the space at index 9 stays
        // plain. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannable
            .append(label).append(" ")
            .setSpan(
                RoundedBackgroundSpan(
                    textColor = primaryColor,
                    backgroundColor = tagCircleColor,
                    textSizeDimenId = R.dimen.font_size_h2,
                    resources = resources
                ),
                0,
                label.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        binding.parentTags.text = spannable
    }

    override fun showTitle(title: String) {
        binding.parentTitle.text = title
    }

    companion object {
        @JvmField
        val IMAGE_LOADER_OPTIONS = ImageLoaderOptions(
            R.drawable.img_loading_background,
            R.drawable.no_image,
            false,
            null,
            null,
            false,
            true,
            8.toPx()
        )
    }
}
