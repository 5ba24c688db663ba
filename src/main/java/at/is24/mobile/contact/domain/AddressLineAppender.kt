/*
 * Appends each string plus a newline to the shared builder.
 */
package at.is24.mobile.contact.domain

class AddressLineAppender(private val sb: StringBuilder) : (String) -> Unit {
    override fun invoke(it: String) {
        sb.append(it).append("\n")
    }
}
