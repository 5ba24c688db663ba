package at.is24.mobile.offer.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents one of the possible Offer variants at real estate agent.
 *
 * @param checkoutId checkout order id used in payment service
 * @param dateCreated when offer was created
 * @param lastUpdated last time draft attributes were updated
 * @param [liveUntil] when offer should expire or has expired
 * @param liveId live estate id if property live
 * @param state draft service state
 * @param subscriptions list of subscriptions for this draft
 */
@JsonClass(generateAdapter = true)
data class Draft(
  @Json(name = "id") val id: String,
  @Json(name = "checkoutId") val checkoutId: String? = null,
  @Json(name = "dateCreated") val dateCreated: String? = null,
  @Json(name = "lastUpdated") val lastUpdated: String? = null,
  @Json(name = "liveUntil") val liveUntil: String? = null,
  @Json(name = "propertyData") val propertyData: PropertyData? = null,
  @Json(name = "liveId") val liveId: String? = null,
  @Json(name = "state") val state: DraftState? = null,
  @Json(name = "subscriptions") val subscriptions: List<Subscription> = listOf(),
) {
  /**
   * True whenever liveId is non-null, whatever the state.
   */
  val isPublished = liveId != null
  /**
   * False for an empty list. A subscription with a null state counts as inactive. Neither property
   * is written by the adapter's toJson.
   */
  val hasActiveSubscription = subscriptions.any {
    it.state?.isActive == true
  }
}
