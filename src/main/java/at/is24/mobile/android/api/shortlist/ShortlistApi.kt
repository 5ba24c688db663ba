/*
 * Declares the Retrofit suspend endpoints for a user's shortlist: read IDs, read full entries, add
 * by PATCH and remove by DELETE. Only removal returns the raw Response. For the other calls, a
 * non-2xx reply surfaces as an exception.
 */
package at.is24.mobile.android.api.shortlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ShortlistApi {
    @GET("/api/uss/shortlist")
    suspend fun getShortlistIds(): List<String>

    @GET("/api/uss/shortlist/complete")
    suspend fun getCompleteShortlist(): List<ShortlistEntryDTO>

    /**
     * Retrofit URL-encodes the exposeId into the path.
     */
    @PATCH("/api/uss/shortlist/{exposeId}")
    suspend fun saveToShortlist(@Path("exposeId") exposeId: String)

    @DELETE("/api/uss/shortlist/{exposeId}")
    suspend fun removeFromShortlist(@Path("exposeId") exposeId: String): Response<Void>

    /**
     * createdAt defaults to null when the JSON omits it.
     */
    @JsonClass(generateAdapter = true)
    data class ShortlistEntryDTO(
        @Json(name = "exposeId") val exposeId: String,
        @Json(name = "createdAt") val createdAt: String? = null,
    )
}
