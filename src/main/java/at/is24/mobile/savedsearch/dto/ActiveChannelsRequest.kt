/*
 * Request body for replacing a saved search's active notification channels.
 */
package at.is24.mobile.savedsearch.dto

import at.is24.mobile.domain.search.Channel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveChannelsRequest(
  @Json(name = "channels")
  val channels: Set<Channel>
)
