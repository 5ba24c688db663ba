/*
 * Defines eleven result-list tracking events as static final constants, all built in the static
 * initializer when the class is first initialized. Eight are ReportingEvent and three are
 * FirebaseReportingEvent. No constant reads another, so the order of assignment has no effect.
 * Every ReportingEvent starts with "result" and gives its own category, action, event name and
 * product.
 */
package at.is24.mobile.resultlist.reporting;

import at.is24.mobile.common.reporting.FirebaseReportingEvent;
import at.is24.mobile.common.reporting.ReportingEvent;
import at.is24.mobile.common.reporting.ReportingParameter;
import at.is24.mobile.reporting.analytics.AnalyticsAction;
import at.is24.mobile.reporting.analytics.AnalyticsCategory;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.util.Arrays;
import java.util.Collections;

/**
 * Abstract and without instance members; all its content is in the static constants.
 */
public abstract class ResultListReportingData {

    public static final ReportingEvent AQUISE_BOOST_CLICKED;

    public static final ReportingEvent AQUISE_BOOST_SHOWN;

    public static final ReportingEvent LOCATIONS_CLEARED;

    public static final ReportingEvent PICTURE_SWIPE;

    public static final FirebaseReportingEvent RESULTLIST_EDIT_SEARCH_CLICKED;

    public static final FirebaseReportingEvent RESULTLIST_EDIT_SEARCH_END_CLICKED;

    public static final ReportingEvent RESULTLIST_SORT;

    public static final FirebaseReportingEvent RESULTLIST_SORT_DEFAULT;

    public static final ReportingEvent SEARCH_RESULT_PAGE;

    public static final ReportingEvent TOP_PROPERTY_CLICKED;

    public static final ReportingEvent TOP_PROPERTY_SHOWN;

    static {
        // ReportingEvent carries category, action and product, while the FirebaseReportingEvent
        // entries below carry only an event name.
        // The sort and show events send the same two parameters, evt_ga_label and
        // event_parameter_1.
        RESULTLIST_SORT = new ReportingEvent("result", AnalyticsCategory.RESULTLIST.getId(), AnalyticsAction.SORT.getId(), null, null, null, Arrays.asList(new ReportingParameter[]{new ReportingParameter("evt_ga_label"), new ReportingParameter("event_parameter_1")}), "resultlist_sorted", AnalyticsProduct.RESULTLIST, null, null, null, null, null, 31928);
        // The three Firebase events pass the same 6 and two nulls, and only the event name differs
        // between them.
        RESULTLIST_EDIT_SEARCH_CLICKED = new FirebaseReportingEvent(6, "resultlist_editsearch_clicked", null, null);
        RESULTLIST_EDIT_SEARCH_END_CLICKED = new FirebaseReportingEvent(6, "resultlist_editsearch_end_clicked", null, null);
        RESULTLIST_SORT_DEFAULT = new FirebaseReportingEvent(6, "resultlist_default_sorted", null, null);
        // Identical to RESULTLIST_SORT except for the literal action "show" in place of the SORT
        // id and the name "resultlist_shown".
        SEARCH_RESULT_PAGE = new ReportingEvent("result", AnalyticsCategory.RESULTLIST.getId(), "show", null, null, null, Arrays.asList(new ReportingParameter[]{new ReportingParameter("evt_ga_label"), new ReportingParameter("event_parameter_1")}), "resultlist_shown", AnalyticsProduct.RESULTLIST, null, null, null, null, null, 31928);
        // Passes the label "swipe" and null in place of a parameter list, as LOCATIONS_CLEARED
        // does with "delete_all".
        PICTURE_SWIPE = new ReportingEvent("result", AnalyticsCategory.RESULTLIST.getId(), AnalyticsAction.PICTURE.getId(), "swipe", null, null, null, "resultlist_picture_swiped", AnalyticsProduct.RESULTLIST, null, null, null, null, null, 31984);
        // The only event here in the SEARCH category and the FILTER product, and the only one with
        // "reset" in its later optional slot.
        LOCATIONS_CLEARED = new ReportingEvent("result", AnalyticsCategory.SEARCH.getId(), "location", "delete_all", null, null, null, "location_search", AnalyticsProduct.FILTER, null, "reset", null, null, null, 29936);
        // The two boost events send evt_ga_label alone; the click is filed under CLICKOUT with
        // action "akquise_boost", and the showing under AKQUISE_BOOST with the SHOWN id.
        AQUISE_BOOST_CLICKED = new ReportingEvent("result", AnalyticsCategory.CLICKOUT.getId(), "akquise_boost", null, null, null, Collections.singletonList(new ReportingParameter("evt_ga_label")), "akquise_boost_clickout", AnalyticsProduct.AKQUISEBOOST, null, null, null, null, null, 31928);
        AQUISE_BOOST_SHOWN = new ReportingEvent("result", AnalyticsCategory.AKQUISE_BOOST.getId(), AnalyticsAction.SHOWN.getId(), null, null, null, Collections.singletonList(new ReportingParameter("evt_ga_label")), "akquise_boost_shown", AnalyticsProduct.AKQUISEBOOST, null, null, null, null, null, 31928);
        // The event name is joined at class load from TOPPROPERTY's id, an underscore and
        // CLICKED's id, so renaming either id changes the name sent; "resultlist" fills a slot
        // that every event outside this pair leaves null.
        TOP_PROPERTY_CLICKED = new ReportingEvent("result", AnalyticsCategory.TOP_PROPERTY.getId(), "click-country", null, null, null, Collections.singletonList(new ReportingParameter("evt_ga_label")), AnalyticsProduct.TOPPROPERTY.getId() + "_" + AnalyticsAction.CLICKED.getId(), AnalyticsProduct.TOPPROPERTY, null, null, "resultlist", null, null, 27832);
        // Same as TOP_PROPERTY_CLICKED apart from the "view-country" action and the SHOWN id in
        // the joined name.
        TOP_PROPERTY_SHOWN = new ReportingEvent("result", AnalyticsCategory.TOP_PROPERTY.getId(), "view-country", null, null, null, Collections.singletonList(new ReportingParameter("evt_ga_label")), AnalyticsProduct.TOPPROPERTY.getId() + "_" + AnalyticsAction.SHOWN.getId(), AnalyticsProduct.TOPPROPERTY, null, null, "resultlist", null, null, 27832);
    }
}
