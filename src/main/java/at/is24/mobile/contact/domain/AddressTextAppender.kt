/*
 * Appends each string to the shared builder with no separator.
 */
package at.is24.mobile.contact.domain

class AddressTextAppender(private val sb: StringBuilder) : (String) -> Unit {
    override fun invoke(it: String) {
        sb.append(it)
    }
}
