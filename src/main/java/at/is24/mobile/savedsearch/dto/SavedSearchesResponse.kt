/*
 * Wraps the list of saved searches found under the JSON key fulfillments.
 */
package at.is24.mobile.savedsearch.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedSearchesResponse(@Json(name = "fulfillments") val fulfillments: List<SavedSearchDto>)
