package at.is24.mobile.contact.domain

class ContactRequestConverter {
    /**
     * Null and empty strings are treated alike, so the consumer runs only for non-empty text.
     */
    fun ifNotNullOrEmpty(str: String?, consumer: (String) -> Unit) {
        if (str != null && str.isNotEmpty()) {
            consumer(str)
        }
    }

    fun nullWhenEmpty(str: String?) = str?.takeIf { it.isNotEmpty() }
}
