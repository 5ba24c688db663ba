/*
 * Builds a section view that inflates the parent info layout, checks that its four required child
 * views exist and keeps them in a binding. Construction throws a NullPointerException naming the
 * first missing view, so binding is set whenever the constructor returns. showStaticBadgeForWorld
 * then writes a world-specific label, styled with theme colours, into a view of that binding. The
 * companion holds shared image options with a placeholder, a fallback image and a corner radius.
 */
package at.is24.mobile.expose.section.parentinfo

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings.findChildViewById

import at.is24.android.R
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.expose.SectionViewCommons
import at.is24.mobile.expose.databinding.ExposeSectionChildrenBinding
import at.is24.mobile.ui.view.RoundedBackgroundSpan

import com.adcolony.sdk.a

internal class ParentInfoSectionViewStub(
  context: Context,
  val imageLoader: GlideImageLoader
) : SectionViewCommons(context) {
  val binding: ExposeSectionChildrenBinding

  init {
    // The view is inflated without attaching, so the explicit addView below adds it exactly once.
    val view = LayoutInflater.from(context).inflate(R.layout.expose_section_parent_info, this, false)
    addView(view)
    // Views are checked in the order address, image, tags, title; the first missing one ends
    // construction with its resource name in the message.
    val parentAddress = findChildViewById<TextView>(view, R.id.parentAddress)
    if (parentAddress != null) {
      val parentImage = findChildViewById<ImageView>(view, R.id.parentImage)
      if (parentImage != null) {
        val parentTags = findChildViewById<TextView>(view, R.id.parentTags)
        if (parentTags != null) {
          val parentTitle = findChildViewById<TextView>(view, R.id.parentTitle)
          if (parentTitle != null) {
            // The layout's root must be a LinearLayout, or this cast throws.
            binding = ExposeSectionChildrenBinding(
              view as LinearLayout,
              parentAddress,
              parentImage,
              parentTags,
              parentTitle,
              2
            )
          } else {
            throw NullPointerException(
                "Missing required view with ID: " +
                  view.getResources().getResourceName(R.id.parentTitle)
            )
          }
        } else {
          throw NullPointerException(
              "Missing required view with ID: " + view.getResources()
                .getResourceName(R.id.parentTags)
          )
        }
      } else {
        throw NullPointerException(
            "Missing required view with ID: " +
                view.getResources().getResourceName(R.id.parentImage)
        )
      }
    } else {
      throw NullPointerException(
          "Missing required view with ID: " +
              view.getResources().getResourceName(R.id.parentAddress)
      )
    }
  }

  fun showStaticBadgeForWorld(world: SearchWorld) {
    val resources = getContext().getResources()
    val string: String =
        resources.getString(getBadgeText(world))
    // Both colours are resolved from the context's theme on each call, so the badge follows the
    // current theme.
    val attributeColor: Int = getAttributeColor(
        R.attr.colorPrimary,
        getContext()
    )
    val attributeColor2: Int = getAttributeColor(
        R.attr.colorOnPrimary,
        getContext()
    )
    val spannableStringBuilder = SpannableStringBuilder()
      .append(string)
      .append(" ")
    // The span covers only the label and not the trailing space: a five-character label styles
    // indices 0 to 4 and leaves the space at index 5 plain.
    spannableStringBuilder.setSpan(
        RoundedBackgroundSpan(
            attributeColor,
            attributeColor2,
            resources
        ),
        0,
        string.length,
        33
    )
    (binding.childrenLoading as TextView)
      .setText(spannableStringBuilder)
  }

  private fun getBadgeText(world: SearchWorld): Int {
      // Only residential and commercial have their own label; any other world gets the generic
      // badge text.
      return when (world) {
        SearchWorld.RESIDENTIAL -> R.string.badge_developer_listing_residential
        SearchWorld.COMMERCIAL -> R.string.badge_developer_listing_commercial
        else -> R.string.badge_developer_listing
      }
  }

  companion object {
    val IMAGE_LOADER_OPTIONS: ImageLoaderOptions = ImageLoaderOptions(
        R.drawable.img_loading_background,
        R.drawable.property_no_image,
        cornerRadius = a.toPx(8).toInt()
    )
  }
}
