/*
 * Appends each string plus one space to the shared builder.
 */
package at.is24.mobile.contact.domain

class AddressWordAppender(private val sb: StringBuilder) : (String) -> Unit {
    override fun invoke(it: String) {
        sb.append(it).append(" ")
    }
}
