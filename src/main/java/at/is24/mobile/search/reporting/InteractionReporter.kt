/*
 * Bundles a reporting sink with separate edit-text and slider events, plus one mutable flag per
 * channel, both starting false.
 */
package at.is24.mobile.search.reporting

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting

class InteractionReporter(
    val reporting: Reporting,
    val editTextEvent: FirebaseReportingEvent,
    val sliderEvent: FirebaseReportingEvent,
) {
    var viaEditTextTriggered: Boolean = false
    var viaSliderTriggered: Boolean = false
}
