/*
 * Pairs a contact field with its mandatory flag and optional default text.
 */
package at.is24.mobile.contact.domain

data class Configuration(
    val field: ContactField,
    val mandatory: Boolean,
    val defaultText: String?
)
