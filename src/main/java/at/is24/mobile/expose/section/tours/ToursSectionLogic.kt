/*
 * Groups the tours section's navigation, reporter and referrer with the current expose, which
 * starts as null until something assigns it.
 */
package at.is24.mobile.expose.section.tours

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.reporting.ExposeReporter

class ToursSectionLogic(
    val toursNavigation: ToursNavigation,
    val exposeReporter: ExposeReporter,
    val exposeReferrer: ExposeReferrer
) {

    var expose: BaseExpose? = null
}
