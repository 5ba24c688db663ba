/*
 * Holds an optional list of names and an optional URI, read from JSON through Moshi.
 */
package at.is24.mobile.expose.activity.map.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Geopath(
  val realNames: List<String>?,
  val uri: String?,
)
