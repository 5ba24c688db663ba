/*
 * Holds a subscription parsed by Moshi; every field is nullable with a null default, so missing
 * JSON keys stay unset.
 */
package at.is24.mobile.offer

import com.squareup.moshi.Json

data class Subscription(
    @Json(name = "date") val date: String? = null,
    @Json(name = "subscriptionDate") val subscriptionDate: String? = null,
    @Json(name = "expiryDate") val expiryDate: String? = null,
    @Json(name = "chargedPrice") val chargedPrice: Double? = null,
    @Json(name = "durationInDays") val durationInDays: Int? = null,
    @Json(name = "state") val state: SubscriptionState? = null,
) {
    /**
     * OVERDUE still counts as active; only CANCELLED yields false.
     */
    enum class SubscriptionState(val isActive: Boolean) {
        @Json(name = "CANCELLED") CANCELLED(false),
        @Json(name = "ACTIVE") ACTIVE(true),
        @Json(name = "OVERDUE") OVERDUE(true),
    }
}
