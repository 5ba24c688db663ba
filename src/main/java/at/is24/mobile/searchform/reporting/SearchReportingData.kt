/*
 * Reporting events of the search form: one Firebase event each for price, area and plot set in an
 * input field or with a slider, an event for a submitted price filter, and one for a location
 * reset.
 */
package at.is24.mobile.searchform.reporting

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct

/**
 * Holds the search form's reporting events as shared constants.
 */
object SearchReportingData {
    @JvmField val SEARCHMASK_PRICE_INPUTFIELD = FirebaseReportingEvent("searchmask_price_inputfield")
    @JvmField val SEARCHMASK_PRICE_SLIDER = FirebaseReportingEvent("searchmask_price_slider")
    @JvmField val SEARCHMASK_AREA_INPUTFIELD = FirebaseReportingEvent("searchmask_area_inputfield")
    @JvmField val SEARCHMASK_AREA_SLIDER = FirebaseReportingEvent("searchmask_area_slider")
    @JvmField val SEARCHMASK_PLOT_INPUTFIELD = FirebaseReportingEvent("searchmask_plot_inputfield")
    @JvmField val SEARCHMASK_PLOT_SLIDER = FirebaseReportingEvent("searchmask_plot_slider")

    /**
     * Unlike the Firebase events above, it names a category, action, event name and product, and
     * lists evt_ga_label and event_parameter_1 as mandatory parameters.
     */
    @JvmField val SEARCHMASK_SUBMIT_PRICE = ReportingEvent(
        "Search Form", AnalyticsCategory.SEARCH.id, "price",
        mandatoryParams = listOf(ReportingParameter("evt_ga_label"), ReportingParameter("event_parameter_1")),
        name = "price_filtered", product = AnalyticsProduct.FILTER,
    )
}

/**
 * Lies outside the object, so Java reads it through a getter of SearchReportingDataKt; its action
 * is delete_all and its parameter1 is reset.
 */
val SEARCHMASK_LOCATION_RESET = ReportingEvent(
    "Search Form", AnalyticsCategory.SEARCH.id, "location", "delete_all",
    name = "location_search", product = AnalyticsProduct.FILTER, parameter1 = "reset",
)
