/*
 * Empty-string helpers that run a consumer only for non-empty text, or turn empty text into null.
 */
package at.is24.mobile.contact.domain

class ContactRequestConverter {
    fun ifNotNullOrEmpty(text: String?, consumer: (String) -> Unit) {
        if (text != null && text.isNotEmpty()) {
            consumer(text)
        }
    }

    fun nullWhenEmpty(text: String?) = text?.takeIf { it.isNotEmpty() }
}
