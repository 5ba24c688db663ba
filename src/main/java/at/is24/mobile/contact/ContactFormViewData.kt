/*
 * Carries a contact form's state: an optional configuration for each input field, two optional
 * flags and four required request booleans.
 */
package at.is24.mobile.contact

/**
 * Any field configuration or either flag may be null, while the four request booleans are
 * non-nullable and so always hold a value.
 */
data class ContactFormViewData(
    val firstName: InputFieldConfiguration?,
    val lastName: InputFieldConfiguration?,
    val message: InputFieldConfiguration?,
    val phoneNumber: InputFieldConfiguration?,
    val email: InputFieldConfiguration?,
    val street: InputFieldConfiguration?,
    val postalCode: InputFieldConfiguration?,
    val city: InputFieldConfiguration?,
    val isOneClickContactEnabled: Boolean?,
    val isHomeowner: Boolean?,
    val requestPrice: Boolean,
    val requestAddress: Boolean,
    val requestAppointment: Boolean,
    val requestMoreInformation: Boolean
) {
    /**
     * Pairs a field's id with its current value and its mandatory flag.
     */
    data class InputFieldConfiguration(
        val id: String,
        val value: String,
        val mandatory: Boolean
    )
}
