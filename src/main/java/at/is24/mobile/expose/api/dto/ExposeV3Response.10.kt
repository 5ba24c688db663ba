package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties are non-null with no default, so the generated adapter fails when "type" or
 * "object" is missing. The backticks let the property name match the JSON key "object", which is a
 * Kotlin keyword.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ExposeV3Response(
    private val type: Type,
    private val `object`: _Object,
) {

    /**
     * Every field is nullable and defaults to null, so absent keys parse as null instead of
     * failing.
     */
    @JsonClass(generateAdapter = true)
    data class Type(
        @Json(name = "estateType") val estateType: String? = null,
        @Json(name = "transferType") val transferType: String? = null,
        @Json(name = "estateDetailType") val estateDetailType: String? = null,
        @Json(name = "useType") val useType: String? = null,
        @Json(name = "propertyTypeAttribute") val propertyTypeAttribute: PropertyTypeAttribute? = null,
    ) {

        /**
         * Nullable flags keep "key absent" (null) apart from an explicit false.
         */
        @JsonClass(generateAdapter = true)
        data class PropertyTypeAttribute(
            @Json(name = "isDeveloperProject") val isDeveloperProject: Boolean? = null,
            @Json(name = "isInvestmentProperty") val isInvestmentProperty: Boolean? = null,
            @Json(name = "isEditorialProperty") val isEditorialProperty: Boolean? = null,
        )
    }


    @JsonClass(generateAdapter = true)
    data class _Object(
        @Json(name = "availableFrom") val availableFrom: String? = null,
        @Json(name = "realtorObjectID") val realtorObjectID: String? = null,
        @Json(name = "monumentProtection") val monumentProtection: Boolean? = null,
        @Json(name = "petsAllowed") val petsAllowed: Boolean? = null,
        @Json(name = "isRented") val isRented: Boolean? = null,
        @Json(name = "suitableAsHolidayHome") val suitableAsHolidayHome: Boolean? = null,
        @Json(name = "rentalPeriod") val rentalPeriod: String? = null,
        @Json(name = "rentalPeriodType") val rentalPeriodType: String? = null,
        @Json(name = "tourOptions") val tourOptions: List<TourOption>? = null
    ) {

        /**
         * A null tourOptions means the key was absent, which is distinct from an empty list.
         */
        @JsonClass(generateAdapter = true)
        data class TourOption(
            @Json(name = "url") val url: String? = null,
            @Json(name = "type") val type: String? = null,
        )
    }
}
