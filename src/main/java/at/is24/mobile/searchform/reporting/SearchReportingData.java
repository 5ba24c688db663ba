package at.is24.mobile.searchform.reporting;

import at.is24.mobile.common.reporting.FirebaseReportingEvent;
import at.is24.mobile.common.reporting.ReportingEvent;
import at.is24.mobile.common.reporting.ReportingParameter;
import at.is24.mobile.reporting.analytics.AnalyticsCategory;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import kotlin.collections.CollectionsKt;

/**
 * Holds the search form's reporting events as shared constants. It has only static members and is
 * abstract, so it is never instantiated.
 */
public abstract class SearchReportingData {
    public static final FirebaseReportingEvent SEARCHMASK_PRICE_INPUTFIELD = new FirebaseReportingEvent(6, "searchmask_price_inputfield", null, null);
    public static final FirebaseReportingEvent SEARCHMASK_PRICE_SLIDER = new FirebaseReportingEvent(6, "searchmask_price_slider", null, null);
    public static final FirebaseReportingEvent SEARCHMASK_AREA_INPUTFIELD = new FirebaseReportingEvent(6, "searchmask_area_inputfield", null, null);
    public static final FirebaseReportingEvent SEARCHMASK_AREA_SLIDER = new FirebaseReportingEvent(6, "searchmask_area_slider", null, null);
    public static final FirebaseReportingEvent SEARCHMASK_PLOT_INPUTFIELD = new FirebaseReportingEvent(6, "searchmask_plot_inputfield", null, null);
    /**
     * These two final fields are assigned in the static block below. That block runs after the
     * initialisers above, in declaration order.
     */
    public static final FirebaseReportingEvent SEARCHMASK_PLOT_SLIDER;
    public static final ReportingEvent SEARCHMASK_SUBMIT_PRICE;

    static {
        // The rooms events are created but not kept in a field
        new FirebaseReportingEvent(6, "searchmask_rooms_inputfield", null, null);
        // A final static field without an initialiser must be assigned exactly once in this block,
        // or the class does not compile.
        SEARCHMASK_PLOT_SLIDER = new FirebaseReportingEvent(6, "searchmask_plot_slider", null, null);
        new FirebaseReportingEvent(6, "searchmask_rooms_slider", null, null);
        // Two reporting parameters go with this event, listed as evt_ga_label then
        // event_parameter_1.
        SEARCHMASK_SUBMIT_PRICE = new ReportingEvent("Search Form", AnalyticsCategory.SEARCH.getId(), "price", null, null, null, CollectionsKt.listOf(new ReportingParameter[]{new ReportingParameter("evt_ga_label"), new ReportingParameter("event_parameter_1")}), "price_filtered", AnalyticsProduct.FILTER, null, null, null, null, null, 31928);
    }
}
