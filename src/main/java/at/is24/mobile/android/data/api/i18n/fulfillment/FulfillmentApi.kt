/*
 * Declares the Retrofit endpoints for fulfillment notification subscriptions: create one, delete
 * one, and replace one. A subscription is addressed by a trust token plus a fulfillment id, which
 * are both path segments.
 */
package at.is24.mobile.android.data.api.i18n.fulfillment

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FulfillmentApi {

    /**
     * With a body return type, Retrofit throws on a non-2xx reply instead of returning a value.
     */
    @POST("/api/fulfillment/notification")
    suspend fun subscribeToPushNotifications(@Body subscribeRequest: FulfillmentSubscribeRequest): FulfillmentSubscribeResponse

    /**
     * Returns Response<Unit>, so a non-2xx status comes back as a value rather than an exception,
     * and the caller checks isSuccessful.
     */
    @DELETE("/api/fulfillment/{trustToken}/{fulfillmentId}")
    suspend fun unsubscribeFromNotification(@Path("trustToken") trustToken: String,
                                            @Path("fulfillmentId") fulfillmentId: String): Response<Unit>

    /**
     * Sends the v2 vendor media type, so the server reads the body as the v2 fulfillment format.
     */
    @Headers("Content-Type: application/vnd.is24at.fulfillment.v2+json")
    @PUT("/api/fulfillment/{trustToken}/{fulfillmentId}")
    suspend fun updatePushNotification(@Path("trustToken") trustToken: String,
                                       @Path("fulfillmentId") fulfillmentId: String,
                                       @Body updatedSubscribeRequest: FulfillmentSubscribeRequest): Response<Unit>
}
