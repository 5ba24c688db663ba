/*
 * Models an offer's property as immutable data for Moshi: each @Json name binds a JSON key to a
 * property, and the nested classes mirror nested JSON objects, with PropertyData holding optional
 * sections and a picture list.
 */
package at.is24.mobile.offer

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.type.MarketingType
import com.squareup.moshi.Json

/**
 * Every section defaults to null, so a PropertyData can be built from only the known parts, and
 * callers must null-check each one.
 */
data class PropertyData(
    @Json(name = "area") val area: Area? = null,
    @Json(name = "description") val description: Description? = null,
    @Json(name = "localization") val localization: Localization? = null,
    @Json(name = "object") val obj: Object? = null,
    @Json(name = "pictures") val pictures: List<Picture>? = null,
    @Json(name = "priceInformation") val priceInformation: PriceInformation? = null,
    @Json(name = "type") val type: Type? = null,
) {
    data class Description(
        @Json(name = "title") val title: String? = null
    )

    data class Area(
        @Json(name = "numberOfRooms") val numberOfRooms: Float? = null,
        @Json(name = "totalArea") val totalArea: Float? = null
    )

    data class Contact(
        @Json(name = "email") val email: Email? = null,
        @Json(name = "firstName") val firstName: String? = null,
        @Json(name = "lastName") val lastName: String? = null
    ) {
        data class Email(
            @Json(name = "main") val main: String? = null
        )
    }

    data class Localization(
        @Json(name = "address") val address: Address? = null
    ) {
        data class Address(
            @Json(name = "city") val city: String? = null,
            @Json(name = "street") val street: String? = null,
            @Json(name = "streetNumber") val streetNumber: String? = null,
            @Json(name = "zip") val zip: String? = null
        )
    }

    /**
     * showAddress is non-nullable with no default, so unlike other sections it must always be
     * supplied when creating an Object.
     */
    data class Object(
        @Json(name = "showAddress") val showAddress: Boolean
    )

    /**
     * Picture falls back to false and an empty url rather than null, so consumers read non-null
     * values.
     */
    data class Picture(
        @Json(name = "isTitlePicture") val isTitlePicture: Boolean = false,
        @Json(name = "url") val url: String = ""
    )

    data class PriceInformation(
        @Json(name = "primaryPrice") val primaryPrice: Float? = null
    )

    data class Type(
        @Json(name = "estateType") val estateType: RealEstateType? = null,
        @Json(name = "transferType") val transferType: MarketingType? = null
    )
}
