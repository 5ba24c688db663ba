/*
 * Holds the expose responses read from a JSON "children" array, or an empty list when the key is
 * absent.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExposeV3ResponseChildren(
    @Json(name = "children") val children: List<ExposeV3Response> = emptyList(),
)
