/*
 * Named feature whose active flag stays null when JSON omits it.
 */
package at.is24.mobile.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(
  @Json(name = "name")
  val name: String,
  @Json(name = "active")
  val active: Boolean? = null,
)
