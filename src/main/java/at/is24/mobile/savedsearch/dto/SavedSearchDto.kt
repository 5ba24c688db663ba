/*
 * Holds one saved search as JSON carries it, with each key spelled out by @Json. The non-null
 * properties id, label, channels, createdAt and filter must be present in the JSON. The nullable
 * ones may be absent or null.
 */
package at.is24.mobile.savedsearch.dto

import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.NotificationInterval
import at.is24.mobile.domain.search.NotificationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedSearchDto(
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String,
    @Json(name = "is24DeviceId") val is24DeviceId: String?,
    @Json(name = "ssoId") val ssoId: String?,
    @Json(name = "notificationType") val notificationType: NotificationType?,
    @Json(name = "notificationInterval") val notificationInterval: NotificationInterval?,
    @Json(name = "channels") val channels: List<Channel>,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "filter") val filter: SearchFilterDto,
    @Json(name = "title") val title: String?,
    @Json(name = "target") val target: String?,
)
