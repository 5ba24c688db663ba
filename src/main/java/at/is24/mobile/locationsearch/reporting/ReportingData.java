/*
 * Holds one static FirebaseReportingEvent, built once when the class loads, for the location
 * search's German app link click.
 */
package at.is24.mobile.locationsearch.reporting;

import at.is24.mobile.common.reporting.FirebaseReportingEvent;

public abstract class ReportingData {
    public static final FirebaseReportingEvent LOCATION_SEARCH_GERMAN_APP_LINK_CLICKED = new FirebaseReportingEvent(6, "searchmask_germany_clicked", null, null);
}
