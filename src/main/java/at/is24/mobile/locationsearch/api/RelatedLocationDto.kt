/*
 * Moshi-mapped related location: id is required, while label defaults to empty and type to null
 * when omitted.
 */
package at.is24.mobile.locationsearch.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedLocationDto(
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String = "",
    @Json(name = "type") val type: String? = null,
)
