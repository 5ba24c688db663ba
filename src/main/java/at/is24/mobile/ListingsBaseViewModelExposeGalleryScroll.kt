/*
 * Reports one picture-swipe event for each listing, and only once the gallery moves past the first
 * image. It builds the event from the PICTURE_SWIPE template using the referrer, the real-estate
 * type and pageTitle, then tracks it and marks the listing as seen.
 */
package at.is24.mobile

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.reporting.BaseExposeReportingData
import at.is24.mobile.reporting.appendExposeParametersToEvent

public suspend fun ListingsBaseViewModel.trackExposeGalleryScroll(
    listing: Listing,
    currentImageIndex: Int,
) {
    val expose: BaseExpose? = exposeService.getExpose(listing.id)
    // The listing id is stored in the cache at the end, so every later swipe on the same listing
    // returns here.
    if (expose == null || currentImageIndex <= 0 || listing.id.value in exposeScrollVisitedCache) return
    val exposeScrollEventParameters = BaseExposeReportingData.PICTURE_SWIPE
        .copy(exposeReferrer.toString().lowercase(), exposeReferrer.reportingParameterName)
        .run { copy("${expose.realEstateType.getReportingParameterName()}/$pageTitle") }
    exposeScrollEventParameters.appendExposeParametersToEvent(expose)
    reporting.trackEvent(exposeScrollEventParameters)
    exposeScrollVisitedCache.put(listing.id.value, System.currentTimeMillis())
}
