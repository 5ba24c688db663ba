/*
 * Holds the fields a contact form submits: optional personal and address details, a message, and
 * four required request flags.
 */
package at.is24.mobile.contact.domain

data class ContactFormData(
    val firstName: String?,
    val lastName: String?,

    val isHomeowner: Boolean?,
    val isOneClickRequestEnabled: Boolean?,

    val message: String?,

    val phoneNumber: String?,
    val email: String?,

    val street: String?,
    val postalCode: String?,
    val city: String?,

    val requestPrice: Boolean,
    val requestAddress: Boolean,
    val requestAppointment: Boolean,
    val requestMoreInformation: Boolean,
) {
    /**
     * A field that is present but empty still counts, so street = "" with postalCode and city null
     * returns true.
     */
    fun hasAddressParts(): Boolean = street != null || postalCode != null || city != null

    companion object
}
