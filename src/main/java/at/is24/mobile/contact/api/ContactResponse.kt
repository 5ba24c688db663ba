/*
 * Holds one required email string, mapped to the JSON key email.
 */
package at.is24.mobile.contact.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactResponse(
  @Json(name = "email") val email: String,
)
