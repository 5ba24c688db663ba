/*
 * Declares the Retrofit service for saved searches (fulfillments) and the latest search. Each call
 * is a suspend function, and most of them ask for the versioned fulfillment media type through the
 * Accept header.
 */
package at.is24.mobile.savedsearch

import at.is24.mobile.savedsearch.dto.ActiveChannelsRequest
import at.is24.mobile.savedsearch.dto.CreateLastSearchRequest
import at.is24.mobile.savedsearch.dto.CreateSavedSearchRequest
import at.is24.mobile.savedsearch.dto.SavedSearchDto
import at.is24.mobile.savedsearch.dto.SavedSearchesResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SavedSearchApi {

  @GET("/api/fulfillments")
  @Headers("Accept: application/vnd.is24at.fulfillment.v2+json")
  suspend fun allSavedSearches(): SavedSearchesResponse

  @Headers("Accept: application/vnd.is24at.fulfillment.v2+json")
  @POST("/api/fulfillments")
  suspend fun createSavedSearch(@Body request: CreateSavedSearchRequest): SavedSearchDto

  /**
   * Returns the raw Response, so a failing status reaches the caller as a value rather than as an
   * exception. The path segment is filled from savedSearchId.
   */
  @Headers("Accept: application/json")
  @DELETE("/api/fulfillments/{fulfillmentId}")
  suspend fun deleteSavedSearch(
    @Path("fulfillmentId") savedSearchId: String,
  ): Response<Unit>

  /**
   * Unlike the other calls, this one sets no Accept header.
   */
  @PUT("/api/fulfillments/{fulfillmentId}/channels")
  suspend fun updateChannels(
    @Path("fulfillmentId") fulfillmentId: String,
    @Body request: ActiveChannelsRequest,
  ): SavedSearchDto

  /**
   * Wrapped in Response so that the caller checks the status and a possibly absent body itself.
   */
  @Headers("Accept: application/vnd.is24at.fulfillment.v2+json")
  @GET("/api/fulfillments/latest-search")
  suspend fun latestSearch(): Response<SavedSearchDto>

  @Headers("Accept: application/vnd.is24at.fulfillment.v2+json")
  @POST("/api/fulfillments/latest-search")
  suspend fun createLastSearch(@Body request: CreateLastSearchRequest): SavedSearchDto
}
