/*
 * Defines the states the contact view model publishes. Error subclasses carry the exception that
 * caused them.
 */
package at.is24.mobile.contact

import at.is24.mobile.contact.domain.ContactForm
import at.is24.mobile.contact.domain.ContactFormData

sealed class ContactViewModelState {

  /**
   * Prints only the class name. Sending and SentSuccess get data-class toString with their fields
   * instead.
   */
  override fun toString(): String = this::class.java.simpleName

  object Init: ContactViewModelState()

  data class Loaded(val contactForm: ContactForm): ContactViewModelState() {
    /**
     * Keeps the form's contents out of the generated data-class string.
     */
    override fun toString(): String {
      return Loaded::class.java.simpleName
    }
  }

  data class Sending(val formData: ContactFormData): ContactViewModelState()

  data class SentSuccess(val addedToShortlist: Boolean, val sendingDisabled: Boolean): ContactViewModelState()

  sealed class Error(val exception: Exception): ContactViewModelState()

  class SendingFailed(exception: Exception): Error(exception)

  class LoadError(exception: Exception): Error(exception)

}
