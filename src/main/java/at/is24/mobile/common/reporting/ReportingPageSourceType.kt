/*
 * Lists the page kinds a report can come from, each with its lowercase reporting name.
 */
package at.is24.mobile.common.reporting

enum class ReportingPageSourceType(val reportingName: String) {

    RESULTLIST("resultlist"),
    EXPOSE("expose"),
    SHORTLIST("shortlist"),
    SAVED_SEARCHES("savedsearches");
}
