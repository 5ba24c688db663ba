/*
 * Kinds of provider; PropertyProviderGeneralData.from checks editorial first, then private, and
 * falls back to commercial.
 */
package at.is24.mobile.contact.realtor

enum class PropertyProviderType {
    PRIVATE,
    COMMERCIAL,
    EDITORIAL,
}
