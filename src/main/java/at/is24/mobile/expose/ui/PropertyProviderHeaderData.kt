/*
 * Holds the provider type, name, company and image URL for a header.
 */
package at.is24.mobile.expose.ui

data class PropertyProviderHeaderData(
    val type: ContactProviderType,
    val name: String?,
    val company: String?,
    val imageUrl: String?,
)
