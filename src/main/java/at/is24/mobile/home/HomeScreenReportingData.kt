/*
 * Defines the two home-screen reporting events for the top-property section as enum constants that
 * implement ReportingData, so each constant carries its own page title, category, action and
 * Firebase event name. Every parameter a constant does not pass takes its default, which is null
 * except for mandatoryParams, an empty list.
 */
package at.is24.mobile.home

import at.is24.mobile.common.reporting.ReportingData
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.analytics.AnalyticsProduct

enum class HomeScreenReportingData(
    override val pageTitle: String,
    override val category: String? = null,
    override val action: String? = null,
    override val label: String? = null,
    override val mandatoryParams: List<ReportingParameter>? = emptyList(),
    override val firebaseEventName: String? = null,
    override val nameParam: String? = null,
    override val product: AnalyticsProduct? = null,
    override val parameter1: String? = null,
    override val parameter2: String? = null,
    override val parameter3: String? = null,
    override val parameter4: String? = null
) : ReportingData {

    /**
     * Both constants share pageTitle and category and differ only in action and Firebase event
     * name.
     */
    HOMESCREEN_TOPPROPERTY_SHOWN(
        pageTitle = "homescreen",
        category = "topproperty",
        action = "view-index",
        firebaseEventName = "homescreen_topprop_scrolled"
    ),

    HOMESCREEN_TOPPROPERTY_CLICKED(
        pageTitle = "homescreen",
        category = "topproperty",
        action = "click-index",
        firebaseEventName = "homescreen_topprop_exposeview"
    )
}
