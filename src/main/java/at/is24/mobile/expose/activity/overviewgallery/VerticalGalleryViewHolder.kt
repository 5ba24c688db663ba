/*
 * Defines the two row holders of the vertical overview gallery. One serves picture and tour rows
 * and carries what the adapter needs to bind them; the other serves ad rows.
 */
package at.is24.mobile.expose.activity.overviewgallery

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.android.advertisements.ui.GoogleManagedAdView
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.expose.databinding.ExposeOverviewGalleryAdItemBinding
import at.is24.mobile.expose.databinding.ExposeOverviewGalleryItemBinding

internal sealed class VerticalGalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * ViewHolder for Image / Gallery Display; the adapter binds the item into it.
     */
    class ImageHolder(
        val binding: ExposeOverviewGalleryItemBinding,
        val imageLoader: GlideImageLoader,
        val resources: Resources,
        val galleryClickListener: View.OnClickListener?,
        val galleryOverlayClickListener: View.OnClickListener?,
    ) : VerticalGalleryViewHolder(binding.root)

    /**
     * Holder for Ads of the Ads SDK
     */
    class AdHolder(binding: ExposeOverviewGalleryAdItemBinding) : VerticalGalleryViewHolder(binding.root) {
        /**
         * Looked up once when the holder is created, so the ad item layout must contain a
         * GoogleManagedAdView with id adbanner.
         */
        val adView: GoogleManagedAdView = itemView.findViewById(R.id.adbanner)
    }
}
