/*
 * Session details nested in each trackback event: the session name and the app version string.
 */
package at.is24.mobile.reporting.verification.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackbackSession(
    @Json(name = "sessionName") val sessionName: String,
    @Json(name = "appVersion") val appVersion: String,
)
