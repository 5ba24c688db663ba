/*
 * Models the provider section's states: LOADING first, then DATA with contact, general data,
 * editorial flag and date.
 */
package at.is24.mobile.contact.realtor

sealed class PropertyProviderViewState {
    data object LOADING : PropertyProviderViewState()
    data class DATA(
        val contactData: PropertyProviderContactData,
        val providerData: PropertyProviderGeneralData,
        val isEditorialProperty: Boolean,
        val updatedTimestamp: Double,
    ) : PropertyProviderViewState()
}
