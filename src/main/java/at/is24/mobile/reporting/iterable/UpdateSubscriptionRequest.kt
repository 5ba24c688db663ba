/*
 * Holds a subscription update for Moshi: a nullable email or userId, plus the unsubscribed channel
 * ids.
 */
package at.is24.mobile.reporting.iterable

import com.squareup.moshi.Json

internal data class UpdateSubscriptionRequest(
    @Json(name = "email") val email: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "unsubscribedChannelIds") val unsubscribedChannelIds: List<Int>
)
