/*
 * Declares Retrofit suspend calls for a single listing id: fetching the listing, its child
 * listings and its partner links, and posting a fraud report. Request and response bodies use the
 * Moshi adapters generated for the nested data classes.
 */
package at.is24.mobile.common.api

import at.is24.mobile.domain.expose.Expose
import com.squareup.moshi.JsonClass
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Listing calls on the listings host: one listing, its children, its partner links and the fraud report.
 */
interface ExposeApi {

    /**
     * exposeId is placed in the path as one path segment, encoded by Retrofit.
     */
    @GET("/api/psa/is24/property/{exposeId}")
    @Headers("Accept: application/json")
    suspend fun getExpose(@Path("exposeId") exposeId: String): Expose

    /**
     * Children arrive wrapped in an object under exposeList, not as a bare array.
     */
    @GET("/api/psa/is24/property/{exposeId}/children")
    @Headers("Accept: application/json")
    suspend fun getExposeChildren(@Path("exposeId") exposeId: String): ExposeList

    @GET("/api/psa/is24/property/{exposeId}/adpartnerlinks")
    @Headers("Accept: application/json")
    suspend fun getAdPartnerLinksForExpose(@Path("exposeId") exposeId: String): AdPartnerLinksResponse

    /**
     * No Accept header is sent and no body is read back. The suspend call returns on success and
     * throws on a non-2xx response.
     */
    @POST("/api/psa/is24/fraud")
    suspend fun sendFraudMessage(@Body fraudRequest: FraudRequest)

    /**
     * The nullable fields may be null, and Moshi leaves null fields out when it serializes by
     * default.
     */
    @JsonClass(generateAdapter = true)
    data class FraudRequest(val exposeId: String, val reason: String?, val email: String?, val message: String?)

    @JsonClass(generateAdapter = true)
    data class ExposeList(val exposeList: List<Expose>)

    @JsonClass(generateAdapter = true)
    data class AdPartnerLinksResponse(val result: List<AdPartnerLink>)

    @JsonClass(generateAdapter = true)
    data class AdPartnerLinkTracking(val action: String? = null, val category: String? = null, val label: String? = null)

    /**
     * category falls back to an empty string, and every other field may be null.
     */
    @JsonClass(generateAdapter = true)
    data class AdPartnerLink(
        val category: String = "",
        val categoryText: String? = null,
        val externalTrackingUrl: String? = null,
        val tracking: AdPartnerLinkTracking?,
        val name: String? = null,
        val teaserText: String? = null,
        val url: String?,
        val urlMobileText: String? = null,
        val urlText: String? = null,
    )
}
