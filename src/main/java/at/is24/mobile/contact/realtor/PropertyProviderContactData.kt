/*
 * Contact details of a provider; every field except the verification flag may be null.
 */
package at.is24.mobile.contact.realtor

data class PropertyProviderContactData(
    val logoUrl: String?,
    val websiteUrl: String?,
    val phoneNumber: String?,
    val isVerifiedByScout: Boolean,
) {
    companion object
}
