/*
 * Pairs one ContactField with whether the form needs a non-blank value for it.
 */
package at.is24.mobile.contact.domain

data class ContactFieldConfig(
    val field: ContactField,
    val mandatory: Boolean
)
