/*
 * Declares the Retrofit endpoints for creating, reading, deleting and updating saved searches
 * under /api/fulfillments. Every method is a suspend function, so callers must invoke it from a
 * coroutine. The Retrofit instance that builds this interface supplies the base URL and the body
 * converters.
 */
package at.is24.mobile.android.data.api.savedsearch

import at.is24.mobile.android.data.api.savedsearch.dto.ActiveChannelsRequest
import at.is24.mobile.android.data.api.savedsearch.dto.CreateLastSearchRequest
import at.is24.mobile.android.data.api.savedsearch.dto.CreateSavedSearchRequest
import at.is24.mobile.android.data.api.savedsearch.dto.SavedSearchDto
import at.is24.mobile.android.data.api.savedsearch.dto.SavedSearchesResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SavedSearchApi {

    @Headers("Accept: application/vnd.is24at.fulfillment.v2+json")
    @POST("/api/fulfillments")
    suspend fun createSavedSearch(@Body createSavedSearchRequest: CreateSavedSearchRequest): SavedSearchDto

    @Headers("Accept: application/vnd.is24at.fulfillment.v2+json")
    @POST("/api/fulfillments/latest-search")
    suspend fun createLastSearch(@Body createLastSearchRequest: CreateLastSearchRequest): SavedSearchDto

    /**
     * Returns a Response rather than the bare DTO, so a non-success status reaches the caller for
     * inspection instead of raising HttpException as the plain-return methods do.
     */
    @Headers("Accept: application/vnd.is24at.fulfillment.v2+json")
    @GET("/api/fulfillments/latest-search")
    suspend fun latestSearch(): Response<SavedSearchDto>

    @Headers("Accept: application/json")
    @DELETE("/api/fulfillments/{fulfillmentId}")
    suspend fun deleteSavedSearch(@Path("fulfillmentId") savedSearchId: String): Response<Unit>

    @Headers("Accept: application/vnd.is24at.fulfillment.v2+json")
    @GET("/api/fulfillments")
    suspend fun allSavedSearches(): SavedSearchesResponse

    /**
     * Unlike the other endpoints, this one sends no Accept header of its own.
     */
    @PUT("/api/fulfillments/{fulfillmentId}/channels")
    suspend fun updateChannels(
        @Path("fulfillmentId") fulfillmentId: String,
        @Body activeChannels: ActiveChannelsRequest
    ): SavedSearchDto
}
