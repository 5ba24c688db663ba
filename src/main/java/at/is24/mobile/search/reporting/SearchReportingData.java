/*
 * Holds the search form's reporting events as shared constants. There are six Firebase events, one
 * per price, area and plot field in input-field and slider variants, plus one submit-price event
 * that carries a single label parameter.
 */
package at.is24.mobile.search.reporting;

import java.util.Collections;

import at.is24.mobile.common.reporting.FirebaseReportingEvent;
import at.is24.mobile.common.reporting.ReportingEvent;
import at.is24.mobile.common.reporting.ReportingParameter;

public abstract class SearchReportingData {

    /**
     * Every Firebase event here passes null for its two middle arguments and the same trailing 6,
     * so only the event name differs between them.
     */
    public static final FirebaseReportingEvent SEARCHMASK_PRICE_INPUTFIELD = new FirebaseReportingEvent("searchmask_price_inputfield", null, null, 6);
    public static final FirebaseReportingEvent SEARCHMASK_PRICE_SLIDER = new FirebaseReportingEvent("searchmask_price_slider", null, null, 6);
    public static final FirebaseReportingEvent SEARCHMASK_AREA_INPUTFIELD = new FirebaseReportingEvent("searchmask_area_inputfield", null, null, 6);
    public static final FirebaseReportingEvent SEARCHMASK_AREA_SLIDER = new FirebaseReportingEvent("searchmask_area_slider", null, null, 6);
    public static final FirebaseReportingEvent SEARCHMASK_PLOT_INPUTFIELD = new FirebaseReportingEvent("searchmask_plot_inputfield", null, null, 6);
    public static final FirebaseReportingEvent SEARCHMASK_PLOT_SLIDER = new FirebaseReportingEvent("searchmask_plot_slider", null, null, 6);

    /**
     * Only the first three strings, the one-element parameter list and the trailing 16312 are set;
     * all nine other arguments are null.
     */
    public static final ReportingEvent SEARCHMASK_SUBMIT_PRICE =
            new ReportingEvent("Search Form", "search", "price", null, null, null, Collections.singletonList(new ReportingParameter("evt_ga_label")), null, null, null, null, null, null, 16312);
}
