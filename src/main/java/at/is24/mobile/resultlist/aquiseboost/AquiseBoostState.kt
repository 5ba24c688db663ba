/*
 * Acquisition boost data as Moshi reads it. Note that the JSON key realtorPageUrl fills
 * profilePageUrl. When their keys are absent, profilePageUrl defaults to empty and
 * specializationType defaults to SALES.
 */
package at.is24.mobile.resultlist.aquiseboost

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AquiseBoostState(
  @param:Json(name = "logoImageUrl") val logoImageUrl: String?,
  @param:Json(name = "realtorPageUrl") val profilePageUrl: String = "",
  @param:Json(name = "companyName") val companyName: String,
  @param:Json(name = "cwid") val cwid: String,
  @param:Json(name = "profileImageUrl") val profileImageUrl: String,
  @param:Json(name = "specializationType") val specializationType: SpecializationType = SpecializationType.SALES,
)
