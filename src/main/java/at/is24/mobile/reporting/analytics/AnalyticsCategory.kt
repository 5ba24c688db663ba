/*
 * Lists category kinds with id strings equal to the lowercased constant name, except TOP_PROPERTY.
 * Some ids, such as form and akquise_boost, also occur in AnalyticsAction.
 */
package at.is24.mobile.reporting.analytics

enum class AnalyticsCategory(val id: String) {
    AFFORDABILITY_CALCULATOR("affordability_calculator"),
    AKQUISE_BOOST("akquise_boost"),
    CALL_POPUP("call_popup"),
    CCALL("ccall"),
    CLICKOUT("clickout"),
    CMAIL("cmail"),
    CONTACT("contact"),
    ENTRANCE("entrance"),
    EXPOSE("expose"),
    FORM("form"),
    FULFILLMENT("fulfillment"),
    LOGINWALL("loginwall"),
    MANAGE("manage"),
    MORE("more"),
    NAVIGATION("navigation"),
    OFFER("offer"),
    PLUS("plus"),
    RESULTLIST("resultlist"),
    SEARCH("search"),
    /**
     * The id has no underscore: topproperty.
     */
    TOP_PROPERTY("topproperty")
}
