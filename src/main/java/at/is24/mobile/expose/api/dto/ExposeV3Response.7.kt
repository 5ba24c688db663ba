package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class ExposeV3Response {
    @JsonClass(generateAdapter = true)
    data class Meta(
        @Json(name = "features") val features: Features? = null,
        @Json(name = "creation") val creation: Creation? = null,
        @Json(name = "auditing") val auditing: Auditing? = null,
        @Json(name = "popularity") val popularity: Popularity? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class Popularity(
            @Json(name = "score") val score: Double? = null,
        )

        /**
         * The date is kept as the raw string, and its format is not checked while decoding.
         */
        @JsonClass(generateAdapter = true)
        data class Creation(
            @Json(name = "date") val date: String? = null,
        )

        @JsonClass(generateAdapter = true)
        data class Auditing(
            @Json(name = "updatedAt") val updatedAt: String? = null,
        )

        @JsonClass(generateAdapter = true)
        data class Features(
            @Json(name = "BASIC_LISTING_ON_RESULTLIST") val basicListing: Listing? = null,
            @Json(name = "PREMIUM_LISTING_ON_RESULTLIST") val premiumListing: Listing? = null,
            @Json(name = "PRIVATE_INSERTION_PREMIUM") val privateInsertionPremium: Listing? = null,
            @Json(name = "PRIVATE_INSERTION_COMFORT") val privateInsertionComfort: Listing? = null,
            @Json(name = "PRIVATE_INSERTION_BASE") val privateInsertionBase: Listing? = null,
            @Json(name = "DEVELOPER_LIGHT_LISTING") val developerLightListing: Listing? = null,
            @Json(name = "LOGO_ON_RESULTLIST") val logoOnResultList: Logo? = null,
            @Json(name = "BRAND_BAR") val brandBar: BrandBar? = null,
            @Json(name = "LOGO_ON_EXPOSE") val logoOnExpose: Logo? = null,
            @Json(name = "BADGES_ON_RESULTLIST") val badgesOnResultList: List<String>? = null,
            @Json(name = "BADGES_ON_EXPOSE") val badgesOnExpose: List<String>? = null,
        ) {
            /**
             * A null active means the flag was absent, which is not the same as false.
             */
            @JsonClass(generateAdapter = true)
            data class Listing(
                @Json(name = "active") val active: Boolean? = null,
            )

            @JsonClass(generateAdapter = true)
            data class Logo(
                @Json(name = "url") val url: String? = null,
            )

            /**
             * Both colors are kept as raw strings and are not parsed here.
             */
            @JsonClass(generateAdapter = true)
            data class BrandBar(
                @Json(name = "backgroundColor") val backgroundColor: String? = null,
                @Json(name = "textColor") val textColor: String? = null,
            )
        }
    }
}
