/*
 * Defines one shared ReportingEvent constant for the search form's location reset, built once at
 * class load from fixed strings and enum values.
 */
package at.is24.mobile.searchform.reporting;

import at.is24.mobile.common.reporting.ReportingEvent;
import at.is24.mobile.reporting.analytics.AnalyticsCategory;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

public abstract class SearchReportingDataKt {
    public static final ReportingEvent SEARCHMASK_LOCATION_RESET = new ReportingEvent("Search Form", AnalyticsCategory.SEARCH.getId(), "location", "delete_all", null, null, null, "location_search", AnalyticsProduct.FILTER, null, "reset", null, null, null, 29936);
}
