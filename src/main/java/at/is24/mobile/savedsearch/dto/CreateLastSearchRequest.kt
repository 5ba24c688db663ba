/*
 * Request body for storing the latest search: a label plus filter key-value pairs.
 */
package at.is24.mobile.savedsearch.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateLastSearchRequest(
  @Json(name = "label")
  val label: String,
  @Json(name = "filter")
  val filter: Map<String, String>
)
