/*
 * Names the places that can show the login wall for reporting, each with a page title and a
 * result-list flag that defaults to false.
 */
package at.is24.mobile.profile.base.loginwall.reporting

enum class LoginWallSource constructor(val pageTitle: String, val isFromResultlist: Boolean = false) {
    CLICKABLE_NUMBER("clickable_number"),
    CONTACT_FORM("contact_form"),
    EXPOSE_ASK_FOR_ADDRESS("expose_ask_address"),
    EXPOSE_EDITORIAL("expose_editorial"),
    EXPOSE_FOOTER_BUTTONS("expose_footer_buttons"),
    EXPOSE_GALLERY("expose_gallery"),
    EXPOSE_INLINE_MESSAGE("expose_inline_message"),
    EXPOSE_MAP("expose_map"),
    EXPOSE_MORE_INFO("expose_ask_address"),
    EXPOSE_SECTIONS("expose"),
    QUICKCONTACT("quickcontact"),
    RESULTLIST_ASK_FOR_ADDRESS("resultlist_ask_address", true),
    /**
     * Shares its page title with QUICKCONTACT; only isFromResultlist tells the two apart.
     */
    RESULTLIST_QUICKCONTACT("quickcontact", true),
    CALL_POPUP("call_popup")
}
