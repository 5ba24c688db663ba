/*
 * Holds the field configs and the negotiate-price flag, as ContactForm does, but without any form
 * data.
 */
package at.is24.mobile.contact.domain

data class ContactFormConfig(
    val configs: List<ContactFieldConfig>,
    val showNegotiatePriceCheckbox: Boolean
)
