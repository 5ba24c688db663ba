/*
 * Request body for creating a saved search, with label, title, filter pairs and channels sent as
 * plain strings.
 */
package at.is24.mobile.savedsearch.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateSavedSearchRequest(
  @Json(name = "label")
  val label: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "filter")
  val filter: Map<String, String>,
  @Json(name = "channels")
  val channels: List<String>
)
