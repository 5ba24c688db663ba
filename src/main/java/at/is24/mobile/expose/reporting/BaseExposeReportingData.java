/*
 * Declares a fixed catalogue of reporting event descriptors for the listing detail screen and for
 * saving searches and listings, held as static constants so every caller uses the same instances.
 * Each ReportingEvent takes its arguments by position. The constants here vary mainly the leading
 * strings, the list of parameter keys, the event names and the product and module tags, and leave
 * the trailing slots null. Each constant builds its own new HashMap, so no map is shared between
 * events.
 */
package at.is24.mobile.expose.reporting;

import at.is24.mobile.common.reporting.FirebaseReportingEvent;
import at.is24.mobile.common.reporting.ReportingEvent;
import at.is24.mobile.common.reporting.ReportingParameter;
import at.is24.mobile.reporting.analytics.AnalyticsModule;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BaseExposeReportingData {

    /**
     * Lists eight parameter keys, the most of any constant here. Each ReportingParameter names a
     * value the reporter must supply when this event fires.
     */
    public static final ReportingEvent EXPOSE_VIEW = new ReportingEvent(
            "showlisting", "expose", "view", null, new HashMap(), "expose_opened",
        (List) CollectionsKt.listOf(new ReportingParameter[]{
            new ReportingParameter("geo_plz"),
            new ReportingParameter("obj_etyp"),
            new ReportingParameter("obj_ityp"),
            new ReportingParameter("obj_utyp"),
            new ReportingParameter("obj_ttyp"),
            new ReportingParameter("obj_privinsertion"),
            new ReportingParameter("obj_scoutid"),
            new ReportingParameter("ga_cd_cxp_referrer")
        }), false, "expose_view", AnalyticsProduct.EXPOSE, null, null, null, null, null);

    /**
     * Reports under AnalyticsProduct.FULFILLMENT with no module and passes null in the fourth and
     * sixth slots, unlike the listing save events, which all use WISHLIST.
     */
    public static final ReportingEvent SAVE_SEARCH_DEFAULT = new ReportingEvent(
            "result", "save", "search", null, new HashMap(), null,
        (List) CollectionsKt.listOf(
            new ReportingParameter("event_parameter_1")
        ), false, "searchagent_created", AnalyticsProduct.FULFILLMENT, null, null, null, null, null);

    /**
     * The expose and result-list save events share the name "listing_saved" and differ only in
     * their first and fourth strings and their AnalyticsModule, so the same name can be told apart
     * by where it was fired.
     */
    public static final ReportingEvent SAVE_OBJECT_EXPOSE_SAVED = new ReportingEvent(
            "showlisting", "save", "object", "saved_expose", new HashMap(), "shortlist_listing_added",
        (List) CollectionsKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), false, "listing_saved", AnalyticsProduct.WISHLIST, AnalyticsModule.EXPOSE, null, null, null, null);

    public static final ReportingEvent SAVE_OBJECT_RESULT_SAVED = new ReportingEvent(
            "result", "save", "object", "saved_resultlist", new HashMap(), "shortlist_listing_added",
        (List) CollectionsKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), false, "listing_saved", AnalyticsProduct.WISHLIST, AnalyticsModule.RESULTLIST, null, null, null, null);

    public static final ReportingEvent SAVE_OBJECT_EXPOSE_UNSAVED = new ReportingEvent(
            "showlisting", "save", "object", "unsaved_expose", new HashMap(), "shortlist_listing_deleted",
        (List) CollectionsKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), false, "listing_unsaved", AnalyticsProduct.WISHLIST, AnalyticsModule.EXPOSE, null, null, null, null);

    public static final ReportingEvent SAVE_OBJECT_RESULT_UNSAVED = new ReportingEvent(
            "result", "save", "object", "unsaved_resultlist", new HashMap(), "shortlist_listing_deleted",
        (List) CollectionsKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), false, "listing_unsaved", AnalyticsProduct.WISHLIST, AnalyticsModule.RESULTLIST, null, null, null, null);

    /**
     * Passes null for the module, unlike the other unsave events, so this event carries a product
     * tag but no module tag.
     */
    public static final ReportingEvent SAVE_OBJECT_OTHER_UNSAVED = new ReportingEvent(
            "other", "save", "object", "unsaved_other", new HashMap(), "shortlist_listing_deleted",
        (List) CollectionsKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), false, "listing_unsaved", AnalyticsProduct.WISHLIST, null, null, null, null, null);

    /**
     * Uses the sixth string "shortlist_listing_unshortlisted" rather than
     * "shortlist_listing_deleted", so unsaving from the shortlist is counted apart from the other
     * unsave paths.
     */
    public static final ReportingEvent SAVE_OBJECT_SHORTLIST_UNSAVED = new ReportingEvent(
            "shortlist", "save", "object", "unsaved_shortlist", new HashMap(), "shortlist_listing_unshortlisted",
        (List) CollectionsKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), false, "listing_unsaved", AnalyticsProduct.WISHLIST, AnalyticsModule.WISHLIST, null, null, null, null);

    /**
     * Firebase counterpart of saving a search: an int first argument, a name and two null trailing
     * arguments.
     */
    public static final FirebaseReportingEvent SAVE_SEARCH_DEFAULT_FIREBASE = new FirebaseReportingEvent(6,"search_saved",
        null,null);

    /**
     * Has an empty parameter list and null for every name and tag after the flag, so this event
     * carries no product or module.
     */
    public static final ReportingEvent PICTURE_SWIPE = new ReportingEvent("result", "shortlist", "swipe", "picture", new HashMap(),
        null, CollectionsKt.emptyList(), false, null, null, null, null, null, null, null);
}
