/*
 * Fills up to three thumbnail views of a listing row from a property's picture list. A picture
 * that is present is loaded through the Glide loader, and a missing one is replaced by the
 * no-image drawable. The companion holds the shared loader options and an extension that picks a
 * picture by index and calls either a success or a failure callback. loadImagesFromPictureList
 * calls that extension once per slot, with indices 0, 1 and 2.
 */
package at.is24.mobile.offer.mylistings.signedin

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.offer.api.PropertyData
import at.is24.mobile.offer.databinding.OfferListingImagesBinding

abstract class BaseMyListingItemViewHolder(
    val imagesBinding: OfferListingImagesBinding,
    containerView: View,
    val imageLoader: GlideImageLoader,
) : RecyclerView.ViewHolder(containerView) {

    companion object {
        /**
         * One drawable serves as both the loading and the error image, and both are
         * center-cropped.
         */
        val imageOptions = ImageLoaderOptions(
            errorImageRes = R.drawable.property_no_image,
            loadingImageRes = R.drawable.property_no_image,
            loadingScaleType = ImageView.ScaleType.CENTER_CROP,
            errorResScaleType = ImageView.ScaleType.CENTER_CROP,
        )

        // Calls onSuccess with the picture's url at the given index, otherwise onFailure.
        fun List<PropertyData.Picture>?.getImageUrlAtPositionOrElse(
            index: Int,
            onSuccess: (String) -> Unit,
            onFailure: () -> Unit,
        ) {
            // A null or empty list and an index past the end all reach onFailure. For example,
            // with two pictures, index 2 gives getOrNull null, so the third slot gets the
            // placeholder.
            if (!this.isNullOrEmpty()) {
                val picture = this.getOrNull(index)
                if (picture != null) {
                    onSuccess(picture.url)
                    // Returning here keeps onFailure from also running after a successful lookup.
                    return
                }
            }
            onFailure()
        }
    }

    /**
     * Every slot is written even when its picture is missing, so a reused holder never keeps an
     * image left from an earlier bind.
     */
    fun loadImagesFromPictureList(list: List<PropertyData.Picture>?) {
        list.getImageUrlAtPositionOrElse(
            0,
            { imageLoader.loadImage(imagesBinding.image1, it, imageOptions) },
            { imagesBinding.image1.setImageResource(R.drawable.property_no_image) },
        )
        list.getImageUrlAtPositionOrElse(
            1,
            { imageLoader.loadImage(imagesBinding.image2, it, imageOptions) },
            { imagesBinding.image2.setImageResource(R.drawable.property_no_image) },
        )
        list.getImageUrlAtPositionOrElse(
            2,
            { imageLoader.loadImage(imagesBinding.image3, it, imageOptions) },
            { imagesBinding.image3.setImageResource(R.drawable.property_no_image) },
        )
    }
}
