/*
 * Holds a user profile in which every field is optional, derives editability and plus membership
 * from it, and merges partial updates onto an existing profile. Merging keeps the old value
 * wherever the update is null, so mergeWith cannot clear a field back to null.
 */
package at.is24.mobile.profile.base

import java.time.LocalDateTime

public data class UserProfile(
    public val accountType: AccountType? = null,
    public val billingCity: String? = null,
    public val billingPostalCode: String? = null,
    public val billingStreet: String? = null,
    public val salutation: Gender? = null,
    public val firstName: String? = null,
    public val lastName: String? = null,
    public val email: String? = null,
    public val phone: String? = null,
    public val oneClickRequestEnabled: Boolean? = null,
    public val isHomeowner: Boolean? = null,
    public val contactMessage: String? = null,
    public val features: List<Feature>? = null,
    public val lastServerSync: LocalDateTime? = null,
    public val lastLocalUpdate: LocalDateTime? = null,
) {
    /**
     * False when accountType is null or REALTOR.
     */
    public val isEditable: Boolean = this.accountType != null && this.accountType != AccountType.REALTOR
    /**
     * Set once when the object is built, so copy in mergeWith recomputes it from the merged
     * features.
     */
    public var isPlusMember: Boolean = this.activeFeaturesNames().contains("CONSUMER_PLUS")

    public fun activeFeaturesNames(): List<String> {
        // A null features list gives an empty list, and features whose active is null or false are
        // dropped.
        return this.features.orEmpty().filter { it.active == true }.map { it.name }
    }

    public fun mergeWith(updates: UserProfile): UserProfile {
        // lastServerSync and lastLocalUpdate are not passed to copy, so they always keep this
        // profile's values. For example, this.phone "1" with updates.phone null gives "1".
        return this.copy(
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
            features = updates.features ?: this.features,
        )
    }

    public companion object {
        /**
         * All fields are null, so isEditable and isPlusMember are both false.
         */
        @JvmField
        public val EMPTY: UserProfile = UserProfile()
    }
}
