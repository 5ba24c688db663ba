package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with a null default, so a missing key or an explicit null decodes to
 * null instead of failing the whole parse.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ExposeV3Response(
    @Json(name = "localization") val localization: Localization? = null,
) {

    @JsonClass(generateAdapter = true)
    data class Localization(
        @Json(name = "geo") val geo: Geo? = null,
        @Json(name = "geoHierarchy") val geoHierarchy: List<String>? = null,
        @Json(name = "address") val address: Address? = null,
        @Json(name = "information") val information: Information? = null,
        @Json(name = "external") val external: External? = null,
    ) {

        @JsonClass(generateAdapter = true)
        data class Address(
            @Json(name = "street") val street: String? = null,
            @Json(name = "streetNumber") val streetNumber: String? = null,
            @Json(name = "city") val city: String? = null,
            @Json(name = "zip") val zip: String? = null,
            @Json(name = "region") val region: String? = null,
        )

        /**
         * This carries its own geo and radius, separate from Localization.geo.
         */
        @JsonClass(generateAdapter = true)
        data class External(
            @Json(name = "geo") val geo: Geo? = null,
            @Json(name = "radius") val radius: Double? = null,
        )

        @JsonClass(generateAdapter = true)
        data class Geo(
            @Json(name = "lon") val lon: Double? = null,
            @Json(name = "lat") val lat: Double? = null,
        )

        /**
         * floor and numberOfFloors are read as JSON numbers and may hold fractions.
         */
        @JsonClass(generateAdapter = true)
        data class Information(
            @Json(name = "floor") val floor: Double? = null,
            @Json(name = "numberOfFloors") val numberOfFloors: Double? = null,
            @Json(name = "apartmentNumber") val apartmentNumber: String? = null,
        )
    }

    /**
     * Meta is nested here but is not a property of ExposeV3Response, so decoding this response
     * never fills it. It needs its own adapter.
     */
    @JsonClass(generateAdapter = true)
    data class Meta(
        @Json(name = "exposeId") val exposeId: String? = null,
        @Json(name = "parentId") val parentId: String? = null,
        @Json(name = "features") val features: Features? = null,
        @Json(name = "privateInsertion") val privateInsertion: Boolean? = null,
        @Json(name = "account") val account: Account? = null,
        @Json(name = "creation") val creation: Creation? = null,
        @Json(name = "auditing") val auditing: Auditing? = null,
        @Json(name = "userRequirements") val userRequirements: UserRequirements? = null,
        @Json(name = "hasChildren") val hasChildren: Boolean? = null,
        @Json(name = "popularity") val popularity: Popularity? = null,
    ) {

        @JsonClass(generateAdapter = true)
        data class Account(
            @Json(name = "cwid") val cwid: String? = null,
        )
    }
}
