package at.is24.mobile.contact

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.nav.login.LoginWallSource

/**
 * firebaseTrackingValue defaults to trackingValue, and the contact text defaults to
 * contact_default_message. Only entries that override these differ.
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
     * Reuses the ask-for-address default text, not a text of its own.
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
     * The only entry whose firebase value differs from the tracking value without also changing
     * the message text.
     */
    QUICKCONTACT(
        trackingValue = "quickcontact",
        firebaseTrackingValue = "resultlist",
        loginWallSource = LoginWallSource.QUICKCONTACT
    ),
    /**
     * The presenter's ViewListener uses this for both calls and the reveal wall.
     */
    CLICKABLE_NUMBER(
        trackingValue = "clickable_number",
        loginWallSource = LoginWallSource.CLICKABLE_NUMBER
    );

    /**
     * Declared empty so that extensions can be defined on ContactTrigger.Companion.
     */
    companion object
}
