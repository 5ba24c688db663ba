package at.is24.mobile.expose.reporting;

import androidx.compose.ui.unit.DpKt;

import at.is24.mobile.common.reporting.FirebaseReportingEvent;
import at.is24.mobile.common.reporting.ReportingEvent;
import at.is24.mobile.common.reporting.ReportingParameter;
import at.is24.mobile.reporting.analytics.AnalyticsModule;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

/**
 * Shared reporting event definitions for the expose area. Every field is a static constant, so all
 * callers report through the same instances.
 */
public abstract class BaseExposeReportingData {

    /**
     * Opening an expose reports these eight parameters. The parameter names are the keys values
     * are looked up by, so renaming one changes what gets reported.
     */
    public static final ReportingEvent EXPOSE_VIEW = new ReportingEvent(
            "showlisting", "expose", "view", null, null, "expose_opened",
        (List) CollectionsKt__CollectionsKt.listOf(new ReportingParameter[]{
            new ReportingParameter("geo_plz"),
            new ReportingParameter("obj_etyp"),
            new ReportingParameter("obj_ityp"),
            new ReportingParameter("obj_utyp"),
            new ReportingParameter("obj_ttyp"),
            new ReportingParameter("obj_privinsertion"),
            new ReportingParameter("obj_scoutid"),
            new ReportingParameter("ga_cd_cxp_referrer")
        }), "expose_view", AnalyticsProduct.EXPOSE, null, null, null, null, null, 31888);

    /**
     * The search-agent event carries only one generic parameter slot and has no name in the sixth
     * argument position, unlike the listing events.
     */
    public static final ReportingEvent SAVE_SEARCH_DEFAULT = new ReportingEvent(
            "result", "save", "search", null, null, null,
        (List) DpKt.listOf(
            new ReportingParameter("event_parameter_1")
        ), "searchagent_created", AnalyticsProduct.FULFILLMENT, null, null, null, null, null, 29872);

    /**
     * The four save and unsave variants share their event names. Only the first category, the
     * label and the module tell the expose and result list cases apart.
     */
    public static final ReportingEvent SAVE_OBJECT_EXPOSE_SAVED = new ReportingEvent(
            "showlisting", "save", "object", "saved_expose", null, "shortlist_listing_added",
        (List) DpKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), "listing_saved", AnalyticsProduct.WISHLIST, AnalyticsModule.EXPOSE, null, null, null, null, 30864);

    public static final ReportingEvent SAVE_OBJECT_RESULT_SAVED = new ReportingEvent(
            "result", "save", "object", "saved_resultlist", null, "shortlist_listing_added",
        (List) DpKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), "listing_saved", AnalyticsProduct.WISHLIST, AnalyticsModule.RESULTLIST, null, null, null, null, 30864);

    public static final ReportingEvent SAVE_OBJECT_EXPOSE_UNSAVED = new ReportingEvent(
            "showlisting", "save", "object", "unsaved_expose", null, "shortlist_listing_deleted",
        (List) DpKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), "listing_unsaved", AnalyticsProduct.WISHLIST, AnalyticsModule.EXPOSE, null, null, null, null, 30864);

    public static final ReportingEvent SAVE_OBJECT_RESULT_UNSAVED = new ReportingEvent(
            "result", "save", "object", "unsaved_resultlist", null, "shortlist_listing_deleted",
        (List) DpKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), "listing_unsaved", AnalyticsProduct.WISHLIST, AnalyticsModule.RESULTLIST, null, null, null, null, 30864);

    /**
     * Unsaving from an unspecified screen passes no module, so only the "other" category and label
     * identify the source.
     */
    public static final ReportingEvent SAVE_OBJECT_OTHER_UNSAVED = new ReportingEvent(
            "other", "save", "object", "unsaved_other", null, "shortlist_listing_deleted",
        (List) DpKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), "listing_unsaved", AnalyticsProduct.WISHLIST, null, null, null, null, null, 31888);

    /**
     * The shortlist case uses its own "unshortlisted" name rather than the "deleted" name used by
     * the other unsave events.
     */
    public static final ReportingEvent SAVE_OBJECT_SHORTLIST_UNSAVED = new ReportingEvent(
            "shortlist", "save", "object", "unsaved_shortlist", null, "shortlist_listing_unshortlisted",
        (List) DpKt.listOf(
            new ReportingParameter("obj_scoutid")
        ), "listing_unsaved", AnalyticsProduct.WISHLIST, AnalyticsModule.WISHLIST, null, null, null, null, 30864);

    /**
     * Separate Firebase event reported for a saved search, alongside the SAVE_SEARCH_DEFAULT
     * event.
     */
    public static final FirebaseReportingEvent SAVE_SEARCH_DEFAULT_FIREBASE = new FirebaseReportingEvent(6,"search_saved",
        null,null);

    /**
     * A picture swipe sends only the four category strings, with no parameter list and no event
     * names.
     */
    public static final ReportingEvent PICTURE_SWIPE = new ReportingEvent("result", "shortlist", "swipe", "picture", null,
        null, null, null, null, null, null, null, null, null, 32752);
}
