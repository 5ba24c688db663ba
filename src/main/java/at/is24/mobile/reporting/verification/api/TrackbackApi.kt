/*
 * Retrofit declaration of the call that posts one trackback event to a session's event endpoint.
 */
package at.is24.mobile.reporting.verification.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TrackbackApi {
    @POST("session/{user}/event")
    suspend fun postEvent(@Path("user") sessionId: String, @Body event: TrackbackEvent)
}
