/*
 * Declares the Retrofit calls and the Moshi bodies used to register a device's push token with the
 * backend. registerPushToken returns a device id and a JWT for it. The id addresses later token
 * updates, and the JWT is what announceAuthState sends alongside the caller's bearer token.
 */
package at.is24.mobile.push.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushRegistrationServiceApi {
    /**
     * Retrofit leaves out the Authorization header when authorization is null. The raw Response is
     * returned so that status codes can be checked without an exception.
     */
    @POST("/api/ans/device/auth")
    suspend fun announceAuthState(@Body authRequest: AuthRequest, @Header("Authorization") authorization: String?): Response<Unit>

    @POST("/api/ans/token")
    suspend fun registerPushToken(@Body tokenRequest: TokenRequest): TokenResponse

    @PUT("/api/ans/token/{is24DeviceId}")
    suspend fun updatePushToken(@Path("is24DeviceId") is24DeviceId: String, @Body tokenRequest: TokenRequest)

    @JsonClass(generateAdapter = true)
    data class TokenRequest(
        @Json(name = "token") val token: String,
        @Json(name = "deviceType") val deviceType: String = "android",
    )

    @JsonClass(generateAdapter = true)
    data class TokenResponse(
        @Json(name = "is24DeviceId") val is24DeviceId: String,
        @Json(name = "is24DeviceIdJwt") val is24DeviceIdJwt: String,
    )

    @JsonClass(generateAdapter = true)
    data class AuthRequest(@Json(name = "is24DeviceIdJwt") val is24DeviceIdJwt: String)
}
