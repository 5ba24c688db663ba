/*
 * Holds the user's profile, read and written through Moshi, with every field optional so that full
 * and partial profiles share one type. The derived flags are computed when an instance is built
 * from accountType and features, and mergeWith lays a partial update over an existing profile. The
 * two timestamps carry no @Json name.
 */
package at.is24.mobile.user

import at.is24.mobile.networking.json.SupportsJsonIo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class UserProfile(
  @Json(name = "accountType") val accountType: AccountType? = null,
  @Json(name = "billingCity") val billingCity: String? = null,
  @Json(name = "billingPostalCode") val billingPostalCode: String? = null,
  @Json(name = "billingStreet") val billingStreet: String? = null,
  @Json(name = "salutation") val salutation: Gender? = null,
  @Json(name = "firstName") val firstName: String? = null,
  @Json(name = "lastName") val lastName: String? = null,
  @Json(name = "email") val email: String? = null,
  @Json(name = "phone") val phone: String? = null,
  @Json(name = "oneClickRequestEnabled") val oneClickRequestEnabled: Boolean? = null,
  @Json(name = "isHomeowner") val isHomeowner: Boolean? = null,
  @Json(name = "contactMessage") val contactMessage: String? = null,
  @Json(name = "features") val features: List<Feature>? = null,
  val lastServerSync: LocalDateTime? = null,
  val lastLocalUpdate: LocalDateTime? = null
) : SupportsJsonIo {

  /**
   * A null account type is not editable, so only a known type other than REALTOR allows edits.
   */
  val isEditable: Boolean = accountType != null && accountType != AccountType.REALTOR
  /**
   * This is set from features at construction. Being var, it can later differ from features, while
   * copy and mergeWith recompute it for the new instance.
   */
  var isPlusMember: Boolean = activeFeaturesNames().contains("CONSUMER_PLUS")

  /** A signed-in profile carries the account's email. */
  val hasEmail: Boolean get() = !email.isNullOrEmpty()

  /**
   * For example, features A (active=true), B (active=false) and C (active=null) give [A], and null
   * features give an empty list.
   */
  fun activeFeaturesNames(): ArrayList<String?> = (features?.filter { it.active == true } ?: emptyList()).run {
    ArrayList(map(Feature::name))
  }

  // Fields set in the updates win; sync timestamps are kept from this profile
  fun mergeWith(updates: UserProfile) = copy(
    accountType = updates.accountType ?: this.accountType,
    billingCity = updates.billingCity ?: this.billingCity,
    billingPostalCode = updates.billingPostalCode ?: this.billingPostalCode,
    billingStreet = updates.billingStreet ?: this.billingStreet,
    salutation = updates.salutation ?: this.salutation,
    firstName = updates.firstName ?: this.firstName,
    lastName = updates.lastName ?: this.lastName,
    email = updates.email ?: this.email,
    phone = updates.phone ?: this.phone,
    oneClickRequestEnabled = updates.oneClickRequestEnabled ?: this.oneClickRequestEnabled,
    isHomeowner = updates.isHomeowner ?: this.isHomeowner,
    contactMessage = updates.contactMessage ?: this.contactMessage,
    features = updates.features ?: this.features
  )

  companion object {
    // Every field is null, so this profile is neither editable nor a plus member and has no email.
    val EMPTY = UserProfile()
  }
}
