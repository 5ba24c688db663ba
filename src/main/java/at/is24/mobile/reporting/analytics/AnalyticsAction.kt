/*
 * Lists action kinds, each with a lowercase id string that mostly equals the lowercased constant
 * name.
 */
package at.is24.mobile.reporting.analytics

enum class AnalyticsAction(val id: String) {
    AKQUISE_BOOST("akquise_boost"),
    APPEAR("appear"),
    BUTTON("button"),
    CALL("call"),
    CLICKED("clicked"),
    CLOSED("closed"),
    /**
     * The id drops the underscore: contactbutton, not contact_button.
     */
    CONTACT_BUTTON("contactbutton"),
    /**
     * The id uses a hyphen, not an underscore.
     */
    EDIT_DATA("edit-data"),
    ENTRY_POINT("entry_point"),
    FINANCE("finance"),
    FORM("form"),
    INTERNAL("internal"),
    MAIL("mail"),
    PICTURE("picture"),
    RELOCATION("relocation"),
    SHOWN("shown"),
    SORT("sort"),
    SWIPE("swipe"),
    TEXTMESSAGE("textmessage"),
}
