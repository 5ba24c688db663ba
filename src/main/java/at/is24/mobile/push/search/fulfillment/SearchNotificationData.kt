/*
 * Holds the content of a search notification, and every field may be null.
 */
package at.is24.mobile.push.search.fulfillment

data class SearchNotificationData(
    val title: String?,
    val body: String?,
    val bigPictureUrl: String?,
    val numberOfHits: Int?,
    val exposeId: String?,
)
