/*
 * Lists module kinds with id strings; only CONTACTED has an id unlike its name.
 */
package at.is24.mobile.reporting.analytics

enum class AnalyticsModule(val id: String) {
    CONTACTED("contacted_listings"),
    EXPOSE("expose"),
    FULFILLMENT_NOTIFICATION("fulfillment_notification"),
    HISTORY("history"),
    RESULTLIST("resultlist"),
    WISHLIST("wishlist");
}
