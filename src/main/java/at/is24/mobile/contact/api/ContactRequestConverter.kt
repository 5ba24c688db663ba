/*
 * Maps one listing's ContactFormData to a ContactRequest, building a combined name and address
 * while also passing on the raw name parts.
 */
package at.is24.mobile.contact.api

import at.is24.mobile.contact.domain.ContactFormData

/**
 * Builds the API request from the form data for one listing.
 */
object ContactRequestConverter {
    fun convertFromResult(propertyId: String, data: ContactFormData): ContactRequest {
        // Null parts are skipped, so a lone first name stays as it is, and no parts at all gives
        // null rather than "".
        val name = listOfNotNull(data.firstName, data.lastName).joinToString(" ").trim().ifEmpty { null }
        // Postal code and city are joined by a space, then follow the street after a comma, e.g.
        // "Ring 1", "1010", "Wien" gives "Ring 1, 1010 Wien".
        val address = listOfNotNull(data.street, listOfNotNull(data.postalCode, data.city).joinToString(" ").ifEmpty { null })
            .joinToString(", ").trim().ifEmpty { null }
        return ContactRequest(
            propertyId = propertyId,
            email = data.email,
            name = name,
            phoneNumber = data.phoneNumber,
            address = address,
            messageBody = data.message,
            firstName = data.firstName,
            lastName = data.lastName,
            isHomeowner = data.isHomeowner,
        )
    }
}
