/*
 * Request body for sending a contact request, serialized by a Moshi-generated adapter; only
 * propertyId is required and every other field defaults to null.
 */
package at.is24.mobile.contact.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each Json name repeats its property name, so the JSON keys stay fixed if a Kotlin property is
 * renamed.
 */
@JsonClass(generateAdapter = true)
data class ContactRequest(
        @Json(name = "propertyId") val propertyId: String,
        @Json(name = "email") val email: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "phoneNumber") val phoneNumber: String? = null,
        @Json(name = "address") val address: String? = null,
        @Json(name = "messageBody") val messageBody: String? = null,
        @Json(name = "salutation") val salutation: String? = null,
        @Json(name = "firstName") val firstName: String? = null,
        @Json(name = "lastName") val lastName: String? = null,
        @Json(name = "isHomeowner") val isHomeowner: Boolean? = null,
)
