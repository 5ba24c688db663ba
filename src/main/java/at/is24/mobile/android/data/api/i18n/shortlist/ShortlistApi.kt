/*
 * Declares the Retrofit endpoints for the expose shortlist: two reads (IDs only, or entries with
 * their optional creation time) and PATCH/DELETE writes. The writes take an optional Authorization
 * header, which Retrofit leaves out of the request when the value is null.
 */
package at.is24.mobile.android.data.api.i18n.shortlist

import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ShortlistApi {

    @GET("/api/uss/shortlist")
    suspend fun getShortlistIds(): List<String>

    @GET("/api/uss/shortlist/complete")
    suspend fun getCompleteShortlist(): List<ShortlistEntryDTO>

    @PATCH("/api/uss/shortlist/{exposeId}")
    suspend fun saveToShortlist(@Path("exposeId") exposeId: String, @Header("Authorization") deviceIdJwtHeader: String?)

    @DELETE("/api/uss/shortlist/{exposeId}")
    suspend fun removeFromShortlist(@Path("exposeId") exposeId: String, @Header("Authorization") deviceIdJwtHeader: String?): Response<Void>

    /**
     * createdAt may be absent, so it is nullable.
     */
    data class ShortlistEntryDTO(
        @Json(name = "exposeId")
        val exposeId: String,
        @Json(name = "createdAt")
        val createdAt: String? = null
    )

}
