package at.is24.mobile.expose.activity.overviewgallery

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.android.advertisements.ui.GoogleManagedAdView
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.expose.databinding.ExposeOverviewGalleryAdItemBinding
import at.is24.mobile.offer.databinding.OfferStepViewBinding

internal sealed class VerticalGalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * ViewHolder for Image / Gallery Display
     */
    class ImageHolder(
        val binding: OfferStepViewBinding,
        val imageLoader: GlideImageLoader,
        private val resources: Resources?,
        private val galleryClickListener: ((Int) -> Unit)?,
        private val galleryOverlayClickListener: ((OverviewGalleryItem.Media) -> Unit)?
    ) : VerticalGalleryViewHolder(binding.root) {

        /**
         * Binding the Item
         */
        fun bind(item: OverviewGalleryItem.Media) {
            // Height keeps 16:9 to the screen width: 1080 px gives 607.5, cut to 607. Without
            // resources both are 0.
            val drawableWidth = (resources?.displayMetrics?.widthPixels ?: 0).toFloat()
            val drawableHeight = drawableWidth * 9 / 16

            with(binding.root) {
                // Setting both minimum and maximum pins the row to that height.
                minimumHeight = drawableHeight.toInt()
                maxHeight = drawableHeight.toInt()
            }

            when (item.mediaType) {
                OverviewGalleryItemType.IMAGE -> {
                    binding.gradient.makeGone()

                    // Only the first picture gets the shared transition name; video and tour
                    // entries also use index 0 but never reach this branch.
                    if (item.index == 0) {
                        binding.root.transitionName = binding.root.context.getString(R.string.expose_gallery_transition_name)
                        binding.root.contentDescription = binding.root.context.getString(R.string.expose_gallery_transition_name)
                    }

                    with(binding.root) {
                        setOnThrottledClickListener(context.getString(R.string.analytics_label_gallery_overview)) {
                            // Passes the picture index, not the adapter position.
                            galleryClickListener?.invoke(item.index)
                        }
                        background = ContextCompat.getDrawable(context, R.drawable.image_scale_item_background)
                    }

                    loadImage(imageLoader, item, drawableWidth, drawableHeight, binding.imageView)
                }
                OverviewGalleryItemType.VIDEO -> {
                    binding.gradient.makeVisible()
                    binding.mediaIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_youtube_badge
                        )
                    )
                    // The whole item goes to the overlay listener, so it can tell video from tour
                    // by mediaType.
                    binding.root.setOnThrottledClickListener { galleryOverlayClickListener?.invoke(item) }

                    loadImage(imageLoader, item, drawableWidth, drawableHeight, binding.imageView)
                }
                OverviewGalleryItemType.VIRTUAL_TOUR -> {
                    binding.gradient.makeVisible()
                    binding.root.setOnThrottledClickListener { galleryOverlayClickListener?.invoke(item) }
                    binding.mediaIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_360_virtual_tour
                        )
                    )

                    loadImage(imageLoader, item, drawableWidth, drawableHeight, binding.imageView)
                }
            }
        }

        /**
         * Loading the Image
         */
        private fun loadImage(
            imageLoader: GlideImageLoader,
            item: OverviewGalleryItem.Media,
            width: Float,
            height: Float,
            imageView: ImageView
        ) {
            // resize below reads the view's current laid-out size; these layout params apply only
            // after the next layout pass.
            imageView.layoutParams?.apply {
                this.width = width.toInt()
                this.height = height.toInt()
            }
            // Must run before the load, since the placeholder below reuses this background.
            imageView.setBackgroundResource(R.drawable.bg_rectangle_light)

            imageLoader.withContext(itemView.context)
                ?.withView(imageView)
                ?.load(item.mediaUrl)
                ?.clearOnDetach()
                ?.placeholder(imageView.background)
                ?.resize(imageView.width, imageView.height)
                ?.into(imageView)
        }
    }

    /**
     * Holder for Ads of the Ads SDK
     */
    class AdHolder(binding: ExposeOverviewGalleryAdItemBinding) : VerticalGalleryViewHolder(binding.root) {
        val adView: GoogleManagedAdView = itemView.findViewById(R.id.adbanner)
    }
}
