/*
 * Carries a contact form location, mutable group and source strings, and a resume flag.
 */
package at.is24.mobile.nav.contact

class ContactTrigger(
    var currentGroup: String? = null,
    var sourceName: String?,
    val formLocation: ContactFormLocation,
    val openFormOnResume: Boolean = false
) {
    companion object
}
