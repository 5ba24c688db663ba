/*
 * Moshi request body with label, title, a flat filter map, and channels as plain strings rather
 * than Channel values.
 */
package at.is24.mobile.android.data.api.savedsearch.dto

import com.squareup.moshi.Json

data class CreateSavedSearchRequest(
    @Json(name = "label")
    val label: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "filter")
    val filter: Map<String, String>,
    @Json(name = "channels")
    val channels: List<String>,
)
