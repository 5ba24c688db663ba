/*
 * Lists the contact form fields, each pairing the name used for the API with a function that reads
 * that field's value from ContactFormData, and provides the default field setup.
 */
package at.is24.mobile.contact.domain

enum class ContactField (
    val apiName: String,
    val fromData: (ContactFormData) -> String?,
) {
    LASTNAME("lastName", ContactFormData::lastName),
    FIRSTNAME("firstName", ContactFormData::firstName),
    EMAIL("email", ContactFormData::email),
    PHONENUMBER("phoneNumber", ContactFormData::phoneNumber),
    ZIPCODE("zipcode", ContactFormData::postalCode),
    CITY("city", ContactFormData::city),
    ADDRESS("address", ContactFormData::street),
    /**
     * Unlike the other entries, this yields "TRUE" only when isHomeowner is true, and null when it
     * is false or null.
     */
    IS_HOMEOWNER( "isHomeowner", { formData -> if (formData.isHomeowner == true) "TRUE" else null }),
    MESSAGE("message", ContactFormData::message),
     ;
    companion object {
        /**
         * Five fields, of which only EMAIL and MESSAGE are mandatory; ZIPCODE, CITY, ADDRESS and
         * IS_HOMEOWNER are left out.
         */
        internal val DEFAULT_CONFIGURATIONS = listOf(
            ContactFieldConfig(LASTNAME, false),
            ContactFieldConfig(FIRSTNAME,  false),
            ContactFieldConfig(EMAIL,  true),
            ContactFieldConfig(PHONENUMBER,  false),
            ContactFieldConfig(MESSAGE, true)
        )
    }
}
