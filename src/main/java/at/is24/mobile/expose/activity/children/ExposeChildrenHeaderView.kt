/*
 * Header showing a project's title picture, title and address. Construction inflates the layout
 * into this view and builds the binding by hand. Each required child is looked up in turn, and
 * construction fails naming the first one that is missing. renderExpose then fills each part, or
 * hides it, according to what the expose carries.
 */
package at.is24.mobile.expose.activity.children

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import at.is24.android.R
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeHelper
import at.is24.mobile.expose.databinding.ExposeChildrenHeaderViewBinding
import at.is24.mobile.util.StringUtils

@SuppressLint("ViewConstructor")
class ExposeChildrenHeaderView(activity: ExposeChildrenActivity) : ConstraintLayout(activity, null, 0) {
    val binding: ExposeChildrenHeaderViewBinding

    init {
        // Passing this as the root attaches the inflated children here, so the lookups below
        // search this view.
        LayoutInflater.from(activity).inflate(R.layout.expose_children_header_view, this)
        binding = run {
            // Tracks the view being looked up, so the throw names the first lookup that failed.
            // For example, if the image is found but the subtitle is missing, the message names
            // the subtitle.
            var missingId = R.id.expose_header_image
            val headerImage = ViewBindings.findChildViewById<ImageView>(this, R.id.expose_header_image)
            if (headerImage != null) {
                missingId = R.id.expose_header_subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(this, R.id.expose_header_subtitle)
                if (subtitle != null) {
                    missingId = R.id.expose_header_title
                    val title = ViewBindings.findChildViewById<TextView>(this, R.id.expose_header_title)
                    if (title != null) {
                        // In the binding's order: the header image, the subtitle (location), the
                        // title.
                        return@run ExposeChildrenHeaderViewBinding(this, headerImage, subtitle, title)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }

    fun renderExpose(expose: BaseExpose, imageLoader: GlideImageLoader) {
        if (expose.has(ExposeCriteria.TITLE_PICTURE)) {
            val image = expose.require<MediaAttachment>(ExposeCriteria.TITLE_PICTURE)
            imageLoader.loadImage(binding.exposeHeaderImage, image.url, LOADER_OPTIONS_PICTURE)
        } else {
            // GONE collapses the image's space when the expose has no title picture.
            binding.exposeHeaderImage.visibility = View.GONE
        }
        // A non-String value here throws a ClassCastException; a missing value gives null.
        val name = expose[ExposeCriteria.TITLE] as String?
        val location = ExposeHelper.getAddressString(
            expose.exposeAddress,
            StringResourceLoaderImpl(requireNotNull(context) { "Context must not be null" }, true)
        )
        // A null or blank title becomes INVISIBLE and keeps its space, while an empty address
        // below uses GONE and collapses.
        if (name.isNullOrBlank().not()) {
            binding.exposeHeaderTitle.text = StringUtils.stripHtml(name)
        } else {
            binding.exposeHeaderTitle.visibility = View.INVISIBLE
        }

        if (location.isNotBlank()) {
            binding.exposeHeaderSubtitle.text = StringUtils.stripHtml(location)
        } else {
            binding.exposeHeaderSubtitle.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Shared by every header, with loading and fallback drawables for the title picture.
         */
        val LOADER_OPTIONS_PICTURE = ImageLoaderOptions(
            R.drawable.img_loading_background,
            R.drawable.brand_ic_city_property_bg_small
        )
    }
}
