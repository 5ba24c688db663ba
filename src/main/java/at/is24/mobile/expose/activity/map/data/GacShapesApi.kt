/*
 * Retrofit interface with two suspend calls that each fetch a GacShape from a path built from a
 * fixed prefix followed by the argument.
 */
package at.is24.mobile.expose.activity.map.data

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Using the /api/gac/shape/ endpoint.
 */
interface GacShapesApi {

    @GET("/api/gac/shape/1040{region}")
    suspend fun getShapeForRegion(
        @Path("region") region: String
    ): GacShape

    /**
     * The Int is written in decimal, so a leading zero cannot be part of the path.
     */
    @GET("/api/gac/shape/P040-{zipCode}")
    suspend fun getShapeForZipCode(
        @Path("zipCode") zipCode: Int
    ): GacShape
}
