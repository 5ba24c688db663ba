/*
 * Declares the profile endpoints: GET fetches and PATCH updates on the same path, and both answer
 * with profile data.
 */
package at.is24.mobile.profile.base.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

internal interface ProfileApi {
  @GET("/api/profile")
  suspend fun getProfileData(): ProfileDataResponse

  @PATCH("/api/profile")
  suspend fun updateProfileData(@Body profileData: ProfileDataRequest): ProfileDataResponse
}
