/*
 * Declares Retrofit endpoints for property search. Each is a suspend call that returns a Page
 * converted from the JSON response.
 */
package at.is24.mobile.common.api

import at.is24.mobile.domain.search.Page
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PsaSearchApi {

    /**
     * The entries of the parameters map, plus size, from and sort, are added after the fixed
     * profile=android query. A null sort is left out of the URL.
     */
    @GET("/api/psa/is24/properties/search?profile=android")
    @Headers("Accept: application/json")
    suspend fun fetchPage(
        @QueryMap parameters: Map<String, String>,
        @Query("size") size: Int,
        @Query("from") from: Int,
        @Query("sort") sort: String?,
    ): Page

    /**
     * Takes the same map of filters, with features sent as a single query value.
     */
    @GET("/api/psa/is24/properties/search/features?profile=android")
    @Headers("Accept: application/json")
    suspend fun searchByFeature(
        @QueryMap parameters: Map<String, String>,
        @Query("features") features: String,
    ): Page

    /**
     * exposeId is placed in the path and URL-encoded by Retrofit. Unlike the other calls, no
     * profile parameter is sent.
     */
    @GET("/api/psa/is24/property/{exposeId}/similar")
    @Headers("Accept: application/json")
    suspend fun similarProperties(
        @Path("exposeId") exposeId: String,
    ): Page

    /**
     * The page size is fixed at 30 in the URL, and all ids go into the single exposeIds query
     * value.
     */
    @GET("/api/psa/is24/properties/search/expose-ids?profile=android&size=30")
    @Headers("Accept: application/json")
    suspend fun fetchExposes(
        @Query("exposeIds") exposeIds: String,
    ): Page
}
