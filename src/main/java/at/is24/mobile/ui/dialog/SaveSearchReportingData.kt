/*
 * Lists the save-search events reported from the result list as enum constants, each a
 * ReportingData whose values are fixed by its constructor arguments. All constants share page
 * title, category and action and differ only in label and event name, so the constant picked at a
 * call site alone decides what is reported.
 */
package at.is24.mobile.ui.dialog

import at.is24.mobile.common.reporting.ReportingData
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.analytics.AnalyticsProduct

/**
 * Only pageTitle is required, and every constant below leaves the rest at these defaults, so
 * mandatoryParams is an empty list and nameParam, product and parameter1 to parameter4 are null.
 */
enum class SaveSearchReportingData(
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
    override val parameter4: String? = null,
) : ReportingData {
    /*
    * SAVE SEARCH DIALOG
    */
    RESULTLIST_SAVE_SEARCH_TITLE_CHANGE(pageTitle = "result", category = "manage", action = "save_search", label = "title", firebaseEventName = "resultlist_savesearch_title_changed"),
    RESULTLIST_SAVE_SEARCH_CANCELED(pageTitle = "result", category = "manage", action = "save_search", label = "cancel", firebaseEventName = "resultlist_savesearch_canceled"),

    /*
    * SAVE SEARCH SAVED
    */
    RESULTLIST_SAVE_SEARCH_SAVED_ICON(pageTitle = "result", category = "manage", action = "save_search", label = "saved_icon", firebaseEventName = "resultlist_search_saved_icon"),
    RESULTLIST_SAVE_SEARCH_SAVED_FAB(pageTitle = "result", category = "manage", action = "save_search", label = "saved_fab", firebaseEventName = "resultlist_search_saved_fab"),
    RESULTLIST_SAVE_SEARCH_SAVED_ONBOARDING(pageTitle = "result", category = "manage", action = "save_search", label = "saved_onboarding", firebaseEventName = "resultlist_search_saved_onboarding"),
    RESULTLIST_SAVE_SEARCH_SAVED_FILTER(pageTitle = "result", category = "manage", action = "save_search", label = "saved_filter", firebaseEventName = "resultlist_search_saved_filter"),
}
