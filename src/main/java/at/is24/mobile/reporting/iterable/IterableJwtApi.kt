/*
 * Declares the two Retrofit POST endpoints that return a JWT as a raw String: one takes a JSON
 * body with the anonymous email, the other only a Bearer Authorization header, and both ask for
 * JSON.
 */
package at.is24.mobile.reporting.iterable

import com.squareup.moshi.JsonClass

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface IterableJwtApi {

    @Headers(
        "Accept: application/json",
    )
    @POST("/AT/iterable-jwt/anonymous")
    suspend fun iterableJwtTokenForAnonymous(
        @Body anonymousRequest: AnonymousRequest,
    ): String

    @Headers(
        "Accept: application/json",
    )
    @POST("/AT/iterable-jwt/authenticated")
    suspend fun iterableJwtTokenForAuthenticated(
        @Header("Authorization") authHeader: String
    ): String

    @JsonClass(generateAdapter = true)
    data class AnonymousRequest(val email: String)
}
