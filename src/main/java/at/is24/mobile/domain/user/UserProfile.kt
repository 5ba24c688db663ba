/*
 * Holds a user's profile read from JSON through Moshi field names, with every field nullable so a
 * partial payload fits the same type. The editable and plus-member flags are worked out once per
 * instance from the constructor values, and mergeWith lays a partial update over an existing
 * profile.
 */
package at.is24.mobile.domain.user

import at.is24.mobile.networking.json.SupportsJsonIo
import com.squareup.moshi.Json
import java.time.LocalDateTime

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
     * A null account type counts as not editable, the same as REALTOR.
     */
    val isEditable: Boolean = accountType != null && accountType != AccountType.REALTOR

    /**
     * Set at construction, so each copy recomputes it, but later changes to this var are not tied
     * to features.
     */
    var isPlusMember: Boolean = activeFeaturesNames().contains("CONSUMER_PLUS")

    /**
     * Only features whose active is exactly true count; null features gives an empty list.
     */
    fun activeFeatures(): List<Feature> =
        features?.filter { it.active == true } ?: emptyList()

    fun activeFeaturesNames(): List<String> = activeFeatures().map {
        it.name
    }

    /**
     * A null in updates keeps the current value, so no field can be cleared; e.g. updates holding
     * only phone changes just phone. lastServerSync and lastLocalUpdate are not passed, so they
     * stay as in this profile.
     */
    fun mergeWith(updates: UserProfile): UserProfile {
        return copy(
            accountType = updates.accountType ?: accountType,
            billingCity = updates.billingCity ?: billingCity,
            billingPostalCode = updates.billingPostalCode ?: billingPostalCode,
            billingStreet = updates.billingStreet ?: billingStreet,
            salutation = updates.salutation ?: salutation,
            firstName = updates.firstName ?: firstName,
            lastName = updates.lastName ?: lastName,
            email = updates.email ?: email,
            phone = updates.phone ?: phone,
            oneClickRequestEnabled = updates.oneClickRequestEnabled ?: oneClickRequestEnabled,
            isHomeowner = updates.isHomeowner ?: isHomeowner,
            contactMessage = updates.contactMessage ?: contactMessage,
            features = updates.features ?: features
        )
    }

    companion object {
        /**
         * All fields are null here, so isEditable and isPlusMember are both false.
         */
        @JvmField
        val EMPTY = UserProfile()
    }
}
