/*
 * A subscription record read from JSON by a generated adapter. Every property is nullable and
 * defaults to null, so any key may be missing. The nested enum maps the "status" values and tells
 * whether each state counts as active.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Subscription public constructor(
  @Json(name = "date") public val date: String? = null,
  @Json(name = "subscriptionDate") public val subscriptionDate: String? = null,
  @Json(name = "expiryDate") public val expiryDate: String? = null,
  /**
   * The charged price of this subscription
   */
  @Json(name = "chargedPrice") public val chargedPrice: Double? = null,
  @Json(name = "durationInDays") public val durationInDays: Int? = null,
  @Json(name = "status")
  public val state: SubscriptionState? = null,
) {
  @JsonClass(generateAdapter = false)
  public enum class SubscriptionState(public val isActive: Boolean) {
    @Json(name = "CANCELLED")
    CANCELLED(false),
    @Json(name = "ACTIVE")
    ACTIVE(true),
    @Json(name = "OVERDUE")
    OVERDUE(true);
  }
}
