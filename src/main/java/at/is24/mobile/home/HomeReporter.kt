/*
 * Sends homescreen analytics events for one section through the given Reporting.
 */
package at.is24.mobile.home

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.expose.ExposeId

import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

class HomeReporter(val sectionIdentifier: String?, val reporting: Reporting) {

  val topPropertyViewTrackedIds = LinkedHashSet<ExposeId>()

  private val shouldTrackTopView = AtomicBoolean(false)

  fun reportShowAllTextLinkClicked() {
    // The name embeds sectionIdentifier, e.g. "top" gives "homescreen_top_textlink"; a null
    // identifier becomes "null".
    val event = FirebaseReportingEvent(
      firebaseEventName = "homescreen_" + sectionIdentifier + "_textlink",
    )

    reporting.trackEvent(event)
  }
}
