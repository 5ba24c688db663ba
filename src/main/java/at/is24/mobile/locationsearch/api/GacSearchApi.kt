/*
 * Declares the location-search REST endpoints as Retrofit suspend functions, along with the
 * Moshi-generated types their JSON is decoded into. searchForLocations returns labelled hits with
 * optional identifiers. getGeoEntities resolves geo ids to entities. getRelatedLocations returns a
 * location together with its parent, children and siblings. getNationalities loads a static list
 * with German and English names.
 */
package at.is24.mobile.locationsearch.api

import at.is24.mobile.domain.search.Location
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * GAC backend REST api service
 */
interface GacSearchApi {

    /**
     * The query is placed in the path, while the allowed result types are fixed in the URL as
     * repeated types parameters.
     */
    @GET("/api/gac/search/{query}?types=customArea&types=city&types=district&types=postcode&types=quarter&types=quarterOrTown&types=region")
    suspend fun searchForLocations(@Path("query") query: String): GacSearchResponse

    @GET("/static-json/nationalities.json")
    suspend fun getNationalities(): List<NationalitiesResponse>

    /**
     * Each array element becomes a repeated parameter, e.g. ["a","b"] gives ?geoId=a&geoId=b.
     */
    @GET("/api/gac/geoEntities")
    suspend fun getGeoEntities(@Query("geoId") geoIds: Array<String>): List<GeoEntity>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root as the other endpoints do.
     */
    @GET("api/gac/entityContext/{regionId}")
    suspend fun getRelatedLocations(@Path("regionId") regionId: String): RelatedLocationsResponse

    @JsonClass(generateAdapter = true)
    data class GacSearchResponse(
        @Json(name = "hits") val locations: List<LocationDto> = emptyList(),
    ) {
        /**
         * The defaults let a hit decode even when fields are absent, and a response without "hits"
         * decodes to an empty list.
         */
        @JsonClass(generateAdapter = true)
        data class LocationDto(
            @Json(name = "label") val label: String = "",
            @Json(name = "type") val type: String? = null,
            @Json(name = "regionId") val regionId: String? = null,
            @Json(name = "zipCode") val zipCode: String? = null,
            @Json(name = "shapeId") val shapeId: String? = null,
            @Json(name = "tags") val tags: List<Location.Tag>? = null
        )
    }

    @JsonClass(generateAdapter = true)
    data class NationalitiesResponse(
        @Json(name = "de") val de: String,
        @Json(name = "en") val en: String
    )

    @JsonClass(generateAdapter = true)
    data class GeoEntity(
        @Json(name = "label") val label: String,
        @Json(name = "labels") val labels: List<String> = emptyList(),
        @Json(name = "geoId") val geoId: String,
        @Json(name = "type") val type: Location.Type,
        @Json(name = "tags") val tags: List<Location.Tag>? = null
    )

    @JsonClass(generateAdapter = true)
    data class RelatedLocationsResponse(
        @Json(name = "parent") val parent: Location?,
        @Json(name = "current") val current: Location,
        @Json(name = "children") val children: List<Location>,
        @Json(name = "siblings") val siblings: List<Location>,
    )
}
