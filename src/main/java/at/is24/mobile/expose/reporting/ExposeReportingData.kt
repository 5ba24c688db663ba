/*
 * Defines the analytics events for the expose screen as constants of a ReportingData enum. Each
 * constant fills the shared fields by position (pageTitle, category, action, label), and only some
 * add named extras such as firebaseEventName, nameParam or product. Any field a constant leaves
 * out falls back to null, or to an empty mandatoryParams list.
 */
package at.is24.mobile.expose.reporting

import at.is24.mobile.common.reporting.ReportingData
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.analytics.AnalyticsAction
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct

/**
 * Positional order matters. EXPOSE_PICTURE_SWIPE, for example, sets pageTitle "showlisting",
 * category "expose", action "picture" and label "swipe"; all four values are plain strings.
 */
internal enum class ExposeReportingData(
        override val pageTitle: String,
        override val category: String? = null,
        override val action: String? = null,
        override val label: String? = null,
        override val mandatoryParams: List<ReportingParameter> = emptyList(),
        override val firebaseEventName: String? = null,
        override val nameParam: String? = null,
        override val product: AnalyticsProduct? = null,
        override val parameter1: String? = null,
        override val parameter2: String? = null,
        override val parameter3: String? = null,
        override val parameter4: String? = null
) : ReportingData {

    /**
     * Only three values are given, so label and firebaseEventName stay null and no Firebase event
     * name goes with this event.
     */
    EXPOSE_TRANSLATE(
            "showlisting",
            "expose",
            "translate"),
    EXPOSE_PICTURE_SWIPE(
            "showlisting",
            "expose",
            "picture",
            "swipe",
            firebaseEventName = "expose_picture_swiped"),
    EXPOSE_PICTURE_FULLSCREEN(
            "showlisting",
            "expose",
            "picture",
            "fullscreen",
            firebaseEventName = "expose_fullscreen_opened"),
    /**
     * The third argument is the action "share_button_click"; no label is given, so label stays
     * null.
     */
    EXPOSE_SHARE_CLICKED(
            "showlisting",
            "social",
            "share_button_click",
            firebaseEventName = "expose_share_clicked"),
    EXPOSE_SHARE_DIRECT_CLICKED(
            "showlisting",
            "social",
            "share",
            firebaseEventName = "expose_direct_shared"),
    EXPOSE_START_ROUTING(
            "showlisting",
            "expose",
            "route"),
    /**
     * Category and action come from the ids of the AnalyticsCategory and AnalyticsAction constants
     * rather than literals. nameParam and product are set, but firebaseEventName is not.
     */
    EXPOSE_FINANCE_LINK_CLICKED(
            "showlisting",
            AnalyticsCategory.CLICKOUT.id,
            AnalyticsAction.FINANCE.id,
            nameParam = "finance_clickout",
            product = AnalyticsProduct.MEDIA),
    EXPOSE_CONTACT_EDIT_PROFILE_CLICKED(
            "showlisting",
            AnalyticsCategory.FORM.id,
            AnalyticsAction.EDIT_DATA.id,
            nameParam = "form_edit-data",
            product = AnalyticsProduct.CONTACT_REQUEST),
    EXPOSE_SHOW_MORE(
            "showlisting",
            "expose",
            "object_data",
            "show"),
    /**
     * Uses the same category and action as EXPOSE_SHOW_MORE and differs only in label, "hide"
     * instead of "show".
     */
    EXPOSE_SHOW_LESS(
            "showlisting",
            "expose",
            "object_data",
            "hide"),
    EXPOSE_SHOW_MAP(
            "showlisting",
            "expose",
            "map"),
    EXPOSE_VIRTUAL_TOUR_CLICKED(
            "showlisting",
            "expose",
            "picture",
            "360",
            firebaseEventName = "expose_360_opened"),
    EXPOSE_VIDEO_TOUR_CLICKED(
            "showlisting",
            "expose",
            "picture",
            "video",
            firebaseEventName = "expose_video_opened"
    ),
    /**
     * Uses category "plus" instead of "expose" or "social", and gives no named extras. The
     * semicolon ends the list of constants.
     */
    EXPOSE_STATISTICS_UNLOCK_PAYWALL_CLICKED(
        "showlisting",
        "plus",
        "entry_point",
        "chancencheck"
    );
}
