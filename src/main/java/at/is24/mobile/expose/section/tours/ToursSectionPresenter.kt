/*
 * Decides whether an expose has tours and turns tour clicks into navigation. hasTours is true when
 * either the video or the virtual tour URL criterion is present. ViewListener captures one expose
 * and passes the matching URL, the expose and the referrer to navigation.
 */
package at.is24.mobile.expose.section.tours

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.reporting.ExposeReporter

public class ToursSectionPresenter(
    public val navigation: ToursNavigation,
    public val exposeReporter: ExposeReporter,
    public val exposeReferrer: ExposeReferrer,
) {

    public fun hasTours(expose: BaseExpose): Boolean = expose.has(ExposeCriteria.TOUR_VIDEO_URL) ||
            expose.has(ExposeCriteria.TOUR_VIRTUAL_URL)

    public inner class ViewListener(
        public val expose: BaseExpose,
    ) : ToursSectionView.Listener {
        override fun onVideoTourClick() {
            // bindView attaches each click handler only after has confirms that URL, so require is
            // reached only when the URL exists.
            val url = expose.require<String>(ExposeCriteria.TOUR_VIDEO_URL)
            navigation.navigateToVideo(url, expose, exposeReferrer)
        }

        override fun onVirtualTourClick() {
            val url = expose.require<String>(ExposeCriteria.TOUR_VIRTUAL_URL)
            navigation.navigateToVirtualTour(url, expose, exposeReferrer)
        }
    }
}
