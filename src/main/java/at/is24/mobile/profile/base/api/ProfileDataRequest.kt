/*
 * Moshi-serialised request body for updating a user's profile: every property is optional and
 * nullable, and the JSON key names below are the wire names, some differing from the Kotlin
 * property names.
 */
package at.is24.mobile.profile.base.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All ten parameters default to null, so a sender can fill in only the fields it wants to change.
 */
@JsonClass(generateAdapter = true)
data class ProfileDataRequest(

  @Json(name = "billingCity")
  val billingCity: String? = null,

  @Json(name = "billingPostalCode")
  val billingPostalCode: String? = null,

  @Json(name = "billingStreet")
  val billingStreet: String? = null,

  @Json(name = "primaryContactSalutation")
  val salutation: String? = null,

  @Json(name = "primaryContactFirstname")
  val firstName: String? = null,

  @Json(name = "primaryContactLastname")
  val lastName: String? = null,

  @Json(name = "phone")
  val phone: String? = null,

  @Json(name = "oneClickRequestEnabled")
  val oneClickRequestEnabled: Boolean? = null,

  @Json(name = "isHomeowner")
  val isHomeowner: Boolean? = null,

  @Json(name = "contactMessage")
  val contactMessage: String? = null
)
