/*
 * Request body for one trackback post, serialized by Moshi under the keys trackingEvent,
 * sessionInfo and trackingType.
 */
package at.is24.mobile.reporting.verification.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackbackEvent(
    @Json(name = "trackingEvent") val trackingEvent: Map<String, String>,
    @Json(name = "sessionInfo") val sessionInfo: TrackbackSession,
    @Json(name = "trackingType") val trackingType: String,
)
