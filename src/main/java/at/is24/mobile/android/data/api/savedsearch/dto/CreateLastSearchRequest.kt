/*
 * Moshi request body pairing a label with filter criteria sent as a flat string map.
 */
package at.is24.mobile.android.data.api.savedsearch.dto

import com.squareup.moshi.Json

data class CreateLastSearchRequest(
    @Json(name = "label")
    val label: String,

    @Json(name = "filter")
    val filter: Map<String, String>,
)
