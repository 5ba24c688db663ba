/*
 * Models the entries of the overview gallery list: a picture, video or virtual-tour entry, or an
 * ad slot that carries its own mutable fetch state.
 */
package at.is24.mobile.expose.activity.overviewgallery

import at.is24.android.advertisements.models.FetchState
import at.is24.android.advertisements.models.GoogleModel

internal sealed class OverviewGalleryItem {
    data class Media(
        val index: Int,
        val mediaUrl: String,
        val mediaType: OverviewGalleryItemType,
    ) : OverviewGalleryItem()

    data class Ad(
        val adModel: GoogleModel,
        var fetchState: FetchState? = null,
    ) : OverviewGalleryItem()
}
