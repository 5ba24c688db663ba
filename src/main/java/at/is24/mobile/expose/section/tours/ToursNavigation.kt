/*
 * Starts the tour viewer for a video or a 360 tour of an expose, reporting two tracking events
 * first. Both methods follow the same order: a section-specific ExposeReportingData event, then a
 * FirebaseReportingEvent, then TourViewerActivity.start with SetupData built from the URL, the
 * expose and 0. The navigator must actually be a NavigatingActivity, because each method casts it
 * and the cast throws otherwise.
 */
package at.is24.mobile.expose.section.tours

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.tour.TourViewerActivity
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.NoNavControllerNavigator

public class ToursNavigation(
    val navigator: NoNavControllerNavigator,
    val exposeReporter: ExposeReporter
) {

    fun navigateToVideo(
        videoUrl: String,
        expose: BaseExpose,
        exposeReferrer: ExposeReferrer
    ) {
        exposeReporter.report(ExposeReportingData.EXPOSE_VIDEO_TOUR_CLICKED)
        exposeReporter.report(FirebaseReportingEvent(6, "expose_video_opened", null, null))
        val setupData = TourViewerActivity.SetupData(videoUrl, expose, 0)
        TourViewerActivity.start(
            navigator as NavigatingActivity,
            setupData,
            exposeReferrer,
        )
    }

    fun navigateToVirtualTour(
        tourUrl: String,
        expose: BaseExpose,
        exposeReferrer: ExposeReferrer
    ) {
        exposeReporter.report(ExposeReportingData.EXPOSE_VIRTUAL_TOUR_CLICKED)
        // Differs from navigateToVideo only in the reported events; the tour URL goes through the
        // same SetupData path.
        exposeReporter.report(FirebaseReportingEvent(6, "expose_360_opened", null, null))
        val setupData = TourViewerActivity.SetupData(tourUrl, expose, 0)
        TourViewerActivity.start(
            navigator as NavigatingActivity,
            setupData,
            exposeReferrer,
        )
    }
}
