/*
 * Calls the scroll callback only when the contact state is SentSuccess; other states do nothing.
 */
package at.is24.mobile.expose.section.contactform

import at.is24.mobile.contact.ContactViewModelState

fun scrollToTopOnSentSuccess(contactViewModelState: ContactViewModelState, scrollToRelativeTop: () -> Unit) {
    if (contactViewModelState is ContactViewModelState.SentSuccess) {
        scrollToRelativeTop()
    }
}
