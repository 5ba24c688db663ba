/*
 * Identifies where a search notification came from; topic feeds reporting event names and
 * parameters.
 */
package at.is24.mobile.push.search

enum class SearchNotificationSource(val topic: String) {
    FULFILLMENT("fulfillment"),
    LASTSEARCH("lastsearch"),
    PRICEDROP("pricedrop"),
}
