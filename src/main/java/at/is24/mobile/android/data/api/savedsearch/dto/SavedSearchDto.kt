/*
 * Moshi model of one saved search as the API returns it, with its filter, notification settings,
 * channels and owner identifiers.
 */
package at.is24.mobile.android.data.api.savedsearch.dto

import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.NotificationInterval
import at.is24.mobile.domain.search.NotificationType
import com.squareup.moshi.Json

/**
 * Only id, label, channels, createdAt and filter are non-null; the device id, ssoId, notification
 * fields, title and target may be null. createdAt stays a raw string and no date parsing happens
 * here.
 */
data class SavedSearchDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "is24DeviceId")
    val is24DeviceId: String?,
    @Json(name = "ssoId")
    val ssoId: String?,
    @Json(name = "notificationType")
    val notificationType: NotificationType?,
    @Json(name = "notificationInterval")
    val notificationInterval: NotificationInterval?,
    @Json(name = "channels")
    val channels: List<Channel>,
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "filter")
    val filter: SearchFilterDto,
    @Json(name = "title")
    val title: String?,
    @Json(name = "target")
    val target: String?,
)
