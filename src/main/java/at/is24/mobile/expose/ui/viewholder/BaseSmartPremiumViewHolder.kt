/*
 * Provides realtor binding shared by expose card view holders. It copies the contact name and
 * company into optional text views and loads the contact picture as a circle-cropped image. Each
 * view may be null, and a null view is skipped.
 */
package at.is24.mobile.expose.ui.viewholder

import android.widget.ImageView
import android.widget.TextView

import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria

internal interface BaseSmartPremiumViewHolder {
    /**
     * Holds the picture URL of the last load, so a rebind with the same URL does not load it
     * again.
     */
    var lastImageUrl: String?

    fun bindRealtorInfo(
        expose: BaseExpose,
        realtorName: TextView?,
        realtorCompany: TextView?,
        realtorPhoto: ImageView?,
        imageLoader: ImageLoader
    ) {
        // Missing name parts default to empty strings, and trimming removes the joining space. If
        // both parts are missing, the name is empty.
        realtorName?.text = "${expose.opt(ExposeCriteria.CONTACT_FIRSTNAME, "")} ${expose.opt(ExposeCriteria.CONTACT_LASTNAME, "")}".trim { it <= ' ' }

        realtorCompany?.text = expose.opt(ExposeCriteria.CONTACT_COMPANY, "").trim { it <= ' ' }

        val url: String? = expose.get(ExposeCriteria.CONTACT_PICTURE)
        // A null URL always reloads, so the image loader can show the placeholder.
        if (realtorPhoto != null && (lastImageUrl != url || url == null)) {
            imageLoader.loadImageInto(realtorPhoto, url, getLoaderOptions(), null)
            lastImageUrl = url
        }
    }

    /**
     * The same placeholder is passed for both drawable arguments, and the photo is cropped to a
     * circle with disk and memory caching.
     */
    fun getLoaderOptions(): ImageLoaderOptions = ImageLoaderOptions(
        R.drawable.expose_card_realtor_image_placeholder,
        R.drawable.expose_card_realtor_image_placeholder,
        isCircleCrop = true,
        allowDiskCache = true,
        allowMemoryCache = true
    )
}
