/*
 * Enumerates the places a login wall can be shown from. Each entry has a page title string and two
 * flags telling whether it sits on an expose screen or on a result list. No entry sets both flags,
 * and QUICKCONTACT and NONE set neither, so a false pair does not imply a single kind of source.
 */
package at.is24.mobile.nav.login

/**
 * pageTitle is not unique: LAST_SEEN and LAST_SEEN_1CR share "lastseen". Entries that don't set
 * isFromExpose get false.
 */
enum class LoginWallSource(
    val pageTitle: String,
    val isFromResultlist: Boolean = false,
    val isFromExpose: Boolean = false,
) {
    CLICKABLE_NUMBER(pageTitle = "clickable_number", isFromExpose = true),
    CONTACT_FORM(pageTitle = "contact_form", isFromExpose = true),
    EXPOSE_ASK_FOR_ADDRESS(pageTitle = "expose_ask_address", isFromExpose = true),
    EXPOSE_CHANCENCHECK(pageTitle = "expose_chancencheck", isFromExpose = true),
    EXPOSE_EDITORIAL(pageTitle = "expose_editorial", isFromExpose = true),
    EXPOSE_FOMO(pageTitle = "popularity_score", isFromExpose = true),
    EXPOSE_FOOTER_BUTTONS(pageTitle = "expose_footer_buttons", isFromExpose = true),
    EXPOSE_GALLERY(pageTitle = "expose_gallery", isFromExpose = true),
    EXPOSE_INLINE_MESSAGE(pageTitle = "expose_inline_message", isFromExpose = true),
    EXPOSE_MAP(pageTitle = "expose_map", isFromExpose = true),
    /**
     * EXPOSE_MORE_INFO reuses the title of EXPOSE_ASK_FOR_ADDRESS, so those two cannot be told
     * apart by title either.
     */
    EXPOSE_MORE_INFO(pageTitle = "expose_ask_address", isFromExpose = true),
    /**
     * QUICKCONTACT and RESULTLIST_QUICKCONTACT share "quickcontact" and differ only in
     * isFromResultlist.
     */
    QUICKCONTACT(pageTitle = "quickcontact"),
    RESULTLIST_QUICKCONTACT(pageTitle = "quickcontact", isFromResultlist = true),
    CALL_POPUP(pageTitle = "call_popup", isFromExpose = true),
    EXPOSE_SECTIONS(pageTitle = "expose", isFromExpose = true),
    LAST_SEEN(pageTitle = "lastseen", isFromResultlist = true),
    LAST_SEEN_1CR(pageTitle = "lastseen", isFromResultlist = true),
    LAST_SEEN_ASK_ADDRESS(pageTitle = "lastseen_ask_address", isFromResultlist = true),
    RESULTLIST(pageTitle = "resultlist", isFromResultlist = true),
    RESULTLIST_1CR(pageTitle = "resultlist_1cr", isFromResultlist = true),
    RESULTLIST_ASK_FOR_ADDRESS(pageTitle = "resultlist_ask_address", isFromResultlist = true),
    SIMILAR_LISTINGS(pageTitle = "similarlistings", isFromResultlist = true),
    SHORTLIST(pageTitle = "shortlist", isFromResultlist = true),
    SHORTLIST_1CR(pageTitle = "shortlist_1cr", isFromResultlist = true),
    SHORTLIST_ASK_ADDRESS(pageTitle = "shortlist_ask_address", isFromResultlist = true),
    /**
     * NONE keeps both flags false.
     */
    NONE(pageTitle = "")
}
