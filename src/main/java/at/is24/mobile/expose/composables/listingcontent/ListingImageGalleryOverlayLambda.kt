/*
 * Holds the nine arguments of one ListingImageGalleryOverlay call so the runtime can run that
 * composable again later with a Composer. The fields are vals, so each invoke replays the same
 * captured values.
 */
package at.is24.mobile.expose.composables.listingcontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition callback that re-invokes ListingImageGalleryOverlay with the captured arguments.
internal class ListingImageGalleryOverlayLambda(
    private val hasVirtualTour: Boolean,
    private val hasVideo: Boolean,
    private val isPrivate: Boolean,
    private val isNew: Boolean,
    private val modifier: Modifier,
    private val realtorCompanyLogoUrl: String?,
    private val showsRequestedInfo: Boolean,
    private val contactRequestedAt: Long?,
    private val featureBadges: ArrayList<*>
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The composer received here goes straight through after the captured values, followed by
        // a mask that updateChangedFlags builds from a fixed constant.
        ListingImageGalleryOverlay(
            hasVirtualTour, hasVideo, isPrivate, isNew, modifier, realtorCompanyLogoUrl,
            showsRequestedInfo, contactRequestedAt, featureBadges, composer,
            updateChangedFlags(134242304 or 1)
        )
    }
}
