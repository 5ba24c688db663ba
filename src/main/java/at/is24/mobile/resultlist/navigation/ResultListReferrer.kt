/*
 * Lists the sources that can open the result list, each paired with a fixed tracking key; the enum
 * is Serializable so a value can be stored in serialized state.
 */
package at.is24.mobile.resultlist.navigation

import java.io.Serializable

/**
 * Keys differ from constant names, e.g. SEARCH_FILTER gives "search", so code must read
 * trackingKey rather than name.
 */
enum class ResultListReferrer(val trackingKey: String) : Serializable {
    HOME_SCREEN("homescreen"),
    ONBOARDING("onboarding"),
    SAVED_SEARCHES("savedsearch"),
    SEARCH_FILTER("search"),
    SAVED_SEARCH_NOTIFICATION("savedsearch_notification"),
    LAST_SEARCH_NOTIFICATION("lastsearch_notification"),
    PRICEDROP_NOTIFICATION("pricedrop_notification"),
    SHORTLIST("shortlist"),
    HISTORY("history"),
    CONTACTED("contacted"),
    DEEP_LINK("deeplink"),
}
