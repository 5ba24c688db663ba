/*
 * Fills a RecyclerView list that mixes media items and ad slots, diffing updates by plain
 * equality. getItemViewType maps media to view type 0 and everything else to 1, onCreateViewHolder
 * builds an image or an ad holder from that number, and onBindViewHolder either loads the image or
 * asks the shared ads manager to fill the ad view. The two click listeners given at construction
 * reach the image holders, where taps go to the gallery listener for images and to the overlay
 * listener for any other media type.
 */
package at.is24.mobile.expose.activity.overviewgallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import at.is24.android.R
import at.is24.android.advertisements.CachedAdsManager
import at.is24.android.advertisements.GoogleAdMobDriver
import at.is24.android.advertisements.NoopAdsDriver
import at.is24.android.advertisements.mapSizes
import at.is24.android.advertisements.models.GoogleRequest
import at.is24.android.advertisements.models.PositionedAdModel
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.expose.databinding.ExposeOverviewGalleryAdItemBinding
import at.is24.mobile.expose.databinding.ExposeOverviewGalleryItemBinding
import at.is24.mobile.log.Logger

import com.google.android.material.button.MaterialButton

internal class OverviewGalleryAdapter(
  private val imageLoader: GlideImageLoader,
  private val adsManager: CachedAdsManager,
  private val galleryClickListener: View.OnClickListener? = null,
  private val galleryOverlayClickListener: View.OnClickListener? = null,
) : ListAdapter<OverviewGalleryItem, RecyclerView.ViewHolder>(DiffCallback) {

  /**
   * The numbers 0 and 1 must stay in step with the check in onCreateViewHolder; any item that is
   * not Media, such as an Ad, gets the ad layout.
   */
  override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
    is OverviewGalleryItem.Media -> 0
    else -> 1
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == 0) {
      VerticalGalleryViewHolder.ImageHolder(
        ExposeOverviewGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        imageLoader,
        parent.resources,
        galleryClickListener,
        galleryOverlayClickListener,
      )
    } else {
      VerticalGalleryViewHolder.AdHolder(
        ExposeOverviewGalleryAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      )
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // If the position is out of range or the item and holder types do not match, this only logs
    // and binds nothing.
    if (position < itemCount) {
      val item = getItem(position)
      if (item is OverviewGalleryItem.Media && holder is VerticalGalleryViewHolder.ImageHolder) {
        val binding = holder.binding
        // Each bind reloads the image with the shared options, since holders are reused for other
        // positions.
        holder.imageLoader.loadImageInto(binding.exposeGalleryImage, item.mediaUrl, imageOptions, null)
        // The overlay is shown for every media type except IMAGE.
        binding.galleryOverlay.root.isVisible = item.mediaType != OverviewGalleryItemType.IMAGE

        if (binding.galleryOverlay.root.isVisible) {
          // A reused holder may still carry the click listener from a plain image, so it is
          // removed before the overlay takes the taps.
          binding.exposeGalleryImage.setOnClickListener(null)

          // VIDEO gets the video label and icon; any other non-image type falls back to the
          // virtual tour label and icon.
          val (stringResId, drawableResId) = when (item.mediaType) {
            OverviewGalleryItemType.VIDEO -> Pair(R.string.sc_tours_video, R.drawable.expose_ic_video)
            else -> Pair(R.string.sc_tours_virtual, R.drawable.expose_ic_360tour)
          }

          val drawable = ResourcesCompat.getDrawable(holder.resources, drawableResId, null)

          (binding.galleryOverlay.galleryOverlayButton as MaterialButton).apply {
            text = resources.getString(stringResId)
            icon = drawable
            // The button passes itself to the overlay listener, while the overlay root below
            // passes the root, so the listener can tell the two taps apart by view.
            onDebouncedClick { holder.galleryOverlayClickListener?.onClick(this) }
          }

          binding.galleryOverlay.root.onDebouncedClick {
            holder.galleryOverlayClickListener?.onClick(binding.galleryOverlay.root)
          }
        } else {
          // Plain images send taps to the gallery listener; with no listener given, a tap does
          // nothing.
          binding.exposeGalleryImage.onDebouncedClick {
            holder.galleryClickListener?.onClick(binding.exposeGalleryImage)
          }
        }
      } else if (item is OverviewGalleryItem.Ad && holder is VerticalGalleryViewHolder.AdHolder) {
        Logger.i("adManager Showing AdView in viewHolder $holder: $item")
        val context = holder.itemView.context
        val adModel = item.adModel
        val adView = holder.adView
        // A previous successful load is only logged; the bind still builds a new request below.
        if (adView.loadedSuccessfully.get()) {
          Logger.d("Ads: GoogleManagedAdView was loaded successfully previously: $adModel ")
          Logger.i("Ads: GoogleManagedAdView was loaded previously with other model: null")
        }
        // The manager picks the request type from the model, and only a GoogleRequest can be
        // loaded into this view.
        val request = adsManager.buildRequest(adModel)
        if (request is GoogleRequest) {
          val adManagerAdRequest = request.adManagerAdRequest
          // Default banner sizes plus the ones the model asks for
          val sizes = GoogleAdMobDriver.DEFAULT_SIZES + mapSizes((adModel as PositionedAdModel).sizes)
          Logger.i("Ads: loadModelWithManager: $adModel ")
          // The ad view is loaded only inside the manager's callback, so the manager decides
          // whether and when the load happens.
          adsManager.fetchFromView(context, adModel) {
            adView.loadAd(sizes, adModel, adManagerAdRequest)
          }
        } else {
          // A Noop request is an expected way to show no ad, so only other request types are
          // logged as errors.
          if (request !is NoopAdsDriver.NoopAdRequest) {
            Logger.e("Ads: GoogleManagedAdView has no support for AdModel: $adModel with request:$request")
          }
          // The container is hidden only when no earlier load succeeded, so an ad that was already
          // shown stays visible.
          if (!adView.loadedSuccessfully.get()) {
            adView.binding.adContainer.isVisible = false
          }
        }
      } else {
        Logger.e("adManager You got the state mixed up: $item $holder")
      }
    } else {
      Logger.e("adManager List empty")
    }
  }

  /**
   * Items count as the same only when fully equal, so any change in an item's data makes DiffUtil
   * treat it as a removal plus an insertion rather than an update in place.
   */
  internal object DiffCallback : DiffUtil.ItemCallback<OverviewGalleryItem>() {
    override fun areItemsTheSame(oldItem: OverviewGalleryItem, newItem: OverviewGalleryItem): Boolean =
      oldItem == newItem

    override fun areContentsTheSame(oldItem: OverviewGalleryItem, newItem: OverviewGalleryItem): Boolean =
      oldItem == newItem
  }

  companion object {
    /**
     * Shared by all image holders: a loading background shown centred while the image loads, and a
     * fallback picture if loading fails.
     */
    val imageOptions = ImageLoaderOptions(
      loadingImageRes = R.drawable.img_loading_background_4_3,
      errorImageRes = R.drawable.property_no_image,
      loadingScaleType = ImageView.ScaleType.CENTER_INSIDE,
    )
  }
}
