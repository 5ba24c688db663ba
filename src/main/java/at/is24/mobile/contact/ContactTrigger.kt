/*
 * Lists the places a contact request can start from. Each constant carries a tracking value, a
 * login wall source, a default message resource and a Firebase tracking value. Unless overridden,
 * the message resource is contact_default_message and the Firebase value equals trackingValue.
 * reportingModule derives the analytics module from the constant's name, so renaming a constant
 * can move it to a different module.
 */
package at.is24.mobile.contact

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.reporting.analytics.AnalyticsModule

/**
 * firebaseTrackingValue defaults to trackingValue, which Kotlin allows because it is declared
 * earlier in the parameter list.
 */
enum class ContactTrigger(
    val trackingValue: String,
    val loginWallSource: LoginWallSource,
    @StringRes val defaultContactTextResId: Int = R.string.contact_default_message,
    val firebaseTrackingValue: String = trackingValue,
) {
    ADDRESS_BUTTON(
        trackingValue = "expose_ask_address",
        loginWallSource = LoginWallSource.EXPOSE_ASK_FOR_ADDRESS,
        defaultContactTextResId = R.string.contact_default_message_ask_for_address,
        firebaseTrackingValue = "ask_address_button"
    ),
    /**
     * Shares the ask-for-address message with ADDRESS_BUTTON while keeping its own tracking and
     * Firebase values.
     */
    MORE_INFO_BUTTON(
        trackingValue = "expose_more_info",
        loginWallSource = LoginWallSource.EXPOSE_MORE_INFO,
        defaultContactTextResId = R.string.contact_default_message_ask_for_address,
        firebaseTrackingValue = "more_info_button"
    ),
    EXPOSE(
        trackingValue = "expose",
        loginWallSource = LoginWallSource.EXPOSE_SECTIONS
    ),
    EXPOSE_FORM(
        trackingValue = "expose_form",
        loginWallSource = LoginWallSource.EXPOSE_INLINE_MESSAGE
    ),
    MAP(
        trackingValue = "expose_map",
        loginWallSource = LoginWallSource.EXPOSE_MAP
    ),
    GALLERY(
        trackingValue = "expose_gallery",
        loginWallSource = LoginWallSource.EXPOSE_GALLERY
    ),
    /**
     * Its Firebase value is "resultlist", the same as RESULTLIST, although trackingValue differs.
     */
    QUICKCONTACT(
        trackingValue = "quickcontact",
        firebaseTrackingValue = "resultlist",
        loginWallSource = LoginWallSource.QUICKCONTACT
    ),
    CLICKABLE_NUMBER(
        trackingValue = "clickable_number",
        loginWallSource = LoginWallSource.CLICKABLE_NUMBER
    ),
    CALL_POPUP(
        trackingValue = "call_popup",
        loginWallSource = LoginWallSource.CALL_POPUP
    ),
    BOTTOMBAR(trackingValue = "expose_bottombar", loginWallSource = LoginWallSource.EXPOSE_FOOTER_BUTTONS),
    EXPOSE_DESCRIPTION(trackingValue = "expose_description", loginWallSource = LoginWallSource.EXPOSE_SECTIONS),
    PUSH_NOTIFICATION(trackingValue = "push_notification", loginWallSource = LoginWallSource.EXPOSE_SECTIONS),
    RESULTLIST(trackingValue = "resultlist", loginWallSource = LoginWallSource.RESULTLIST),
    RESULTLIST_1CR(trackingValue = "resultlist_1cr", loginWallSource = LoginWallSource.RESULTLIST_1CR),
    /**
     * The ask-address variants of the lists override only the message resource; their Firebase
     * value stays equal to trackingValue.
     */
    RESULTLIST_ASK_ADDRESS(
        trackingValue = "resultlist_ask_address",
        loginWallSource = LoginWallSource.RESULTLIST_ASK_FOR_ADDRESS,
        defaultContactTextResId = R.string.contact_default_message_ask_for_address
    ),
    SHORTLIST(trackingValue = "shortlist", loginWallSource = LoginWallSource.SHORTLIST),
    SHORTLIST_1CR(trackingValue = "shortlist_1cr", loginWallSource = LoginWallSource.SHORTLIST_1CR),
    SHORTLIST_ASK_ADDRESS(
        trackingValue = "shortlist_ask_address",
        loginWallSource = LoginWallSource.SHORTLIST_ASK_ADDRESS,
        defaultContactTextResId = R.string.contact_default_message_ask_for_address
    ),
    LAST_SEEN(trackingValue = "lastseen", loginWallSource = LoginWallSource.LAST_SEEN),
    LAST_SEEN_1CR(trackingValue = "lastseen_1cr", loginWallSource = LoginWallSource.LAST_SEEN_1CR),
    LAST_SEEN_ASK_ADDRESS(
        trackingValue = "lastseen_ask_address",
        loginWallSource = LoginWallSource.LAST_SEEN_ASK_ADDRESS,
        defaultContactTextResId = R.string.contact_default_message_ask_for_address
    ),
    /**
     * Matches no prefix in reportingModule, so it is reported under EXPOSE.
     */
    SIMILAR_LISTINGS(trackingValue = "similarlistings", loginWallSource = LoginWallSource.SIMILAR_LISTINGS);

    /** The module a request is reported under: the list the request was started from. */
    val reportingModule: AnalyticsModule
        get() = when {
            // Prefix matching decides the module: RESULTLIST_1CR gives RESULTLIST,
            // SHORTLIST_ASK_ADDRESS gives WISHLIST, LAST_SEEN_1CR gives HISTORY, and
            // CLICKABLE_NUMBER falls through to EXPOSE. QUICKCONTACT has no matching prefix, so it
            // is listed by name.
            name.startsWith("RESULTLIST") || this == QUICKCONTACT -> AnalyticsModule.RESULTLIST
            name.startsWith("SHORTLIST") -> AnalyticsModule.WISHLIST
            name.startsWith("LAST_SEEN") -> AnalyticsModule.HISTORY
            else -> AnalyticsModule.EXPOSE
        }

    /**
     * Empty companion, so ContactTrigger.Companion can serve as a receiver for extension
     * functions.
     */
    companion object
}
