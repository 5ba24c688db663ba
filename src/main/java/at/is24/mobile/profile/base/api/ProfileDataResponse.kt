/*
 * Moshi-parsed profile data as returned by the server, plus a mapper into the app's UserProfile
 * model. Compared to the request it also carries the email, an account type string and a nested
 * features object. toUserProfile turns the loose strings into enums, leaving null where the server
 * sent nothing.
 */
package at.is24.mobile.profile.base.api

import at.is24.mobile.user.AccountType
import at.is24.mobile.user.Gender
import at.is24.mobile.user.UserProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with a null default, so missing keys in the response never fail parsing.
 */
@JsonClass(generateAdapter = true)
data class ProfileDataResponse(

  @Json(name = "billingCity")
  val billingCity: String? = null,

  @Json(name = "accountType")
  val accountType: String? = null,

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

  @Json(name = "email")
  val email: String? = null,

  @Json(name = "phone")
  val phone: String? = null,

  @Json(name = "oneClickRequestEnabled")
  val oneClickRequestEnabled: Boolean? = null,

  @Json(name = "isHomeowner")
  val isHomeowner: Boolean? = null,

  @Json(name = "contactMessage")
  val contactMessage: String? = null,

  @Json(name = "features")
  val featureResponse: FeatureResponse? = null
)

/**
 * accountType is matched against AccountType constant names ignoring case; a null or unrecognised
 * value becomes null. features is null whenever featureResponse is absent.
 */
fun ProfileDataResponse.toUserProfile() = UserProfile(
  accountType = AccountType.values().find { it.name.equals(accountType, ignoreCase = true) },
  billingCity = billingCity,
  billingPostalCode = billingPostalCode,
  billingStreet = billingStreet,
  salutation = when (salutation) {
    // Salutation matching is exact and case-sensitive: "herr" or any other non-null string maps to
    // Gender.OTHER, and only a missing salutation stays null.
    null -> null
    "Herr" -> Gender.MALE
    "Frau" -> Gender.FEMALE
    else -> Gender.OTHER
  },
  firstName = firstName,
  lastName = lastName,
  email = email,
  phone = phone,
  oneClickRequestEnabled = oneClickRequestEnabled,
  isHomeowner = isHomeowner,
  contactMessage = contactMessage,
  features = featureResponse?.features,
)
