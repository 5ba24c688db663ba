/*
 * Specialization kinds, read by Moshi's built-in enum adapter using each constant's JSON name.
 */
package at.is24.mobile.resultlist.aquiseboost

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SpecializationType {

  @Json(name = "SALES") SALES,
  @Json(name = "DEVELOPER") DEVELOPER,
  @Json(name = "COMMERCIAL") COMMERCIAL,

}
