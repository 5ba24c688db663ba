/*
 * Describes the JSON shape of a property offer as nested immutable Moshi models, with each key
 * mapped by @Json to a Kotlin property; the key "object" lands in obj. Nearly every field is
 * nullable with a null default, so a missing key leaves it null. The exceptions are
 * Object.showAddress, which has no default, and the two Picture fields, which default to non-null
 * values. PropertyDataJsonAdapter reads and writes the outer class and hands each nested object to
 * the adapter Moshi supplies for its type.
 */
package at.is24.mobile.offer.api

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.type.MarketingType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyData(
    @Json(name = "area") val area: Area? = null,
    @Json(name = "description") val description: Description? = null,
    @Json(name = "localization") val localization: Localization? = null,
    @Json(name = "object") val obj: Object? = null,
    @Json(name = "pictures") val pictures: List<Picture>? = null,
    @Json(name = "priceInformation") val priceInformation: PriceInformation? = null,
    @Json(name = "type") val type: Type? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Area(
        @Json(name = "numberOfRooms") val numberOfRooms: Float? = null,
        @Json(name = "totalArea") val totalArea: Float? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Description(
        @Json(name = "title") val title: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Localization(
        @Json(name = "address") val address: Address? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class Address(
            @Json(name = "city") val city: String? = null,
            @Json(name = "street") val street: String? = null,
            @Json(name = "streetNumber") val streetNumber: String? = null,
            @Json(name = "zip") val zip: String? = null,
        )
    }

    /**
     * showAddress is a non-null Boolean with no default, so it is the only value in these models
     * that the JSON for an object entry must supply.
     */
    @JsonClass(generateAdapter = true)
    data class Object(
        @Json(name = "showAddress") val showAddress: Boolean,
    )

    /**
     * A picture entry that lacks a key gets the declared default, so neither field is ever null.
     */
    @JsonClass(generateAdapter = true)
    data class Picture(
        @Json(name = "isTitlePicture") val isTitlePicture: Boolean = false,
        @Json(name = "url") val url: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class PriceInformation(
        @Json(name = "primaryPrice") val primaryPrice: Float? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Type(
        @Json(name = "estateType") val estateType: RealEstateType? = null,
        @Json(name = "transferType") val transferType: MarketingType? = null,
    )
}
