/*
 * Declares a Retrofit suspend call that fetches one top property: resolvePositionId fills the URL
 * path, useType is sent as a query parameter, and the JSON reply is parsed into TopPropertyDto.
 */
package at.is24.mobile.resultlist.topproperty

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface TopPropertyApi {

    @GET("/api/topProperty/{resolvePositionId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getTopPropertyForRegion(
        @Path("resolvePositionId") resolvePositionId: String,
        @Query("useType") useType: String,
    ): TopPropertyDto
}
