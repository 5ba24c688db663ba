/*
 * Holds one entry of an account's contact request configuration, decoded by a Moshi-generated
 * adapter; if the JSON omits required or pattern, they become false and null.
 */
package at.is24.mobile.contact.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactRequestConfiguration(
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: String,
        @Json(name = "required") val required: Boolean = false,
        @Json(name = "pattern") val pattern: String? = null
)
