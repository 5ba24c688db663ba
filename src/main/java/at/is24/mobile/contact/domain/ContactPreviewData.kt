/*
 * Pairs a contact form view model state with a property provider view state as one value, nested
 * in an otherwise empty class.
 */
package at.is24.mobile.contact.domain

import at.is24.mobile.contact.ContactFormViewModelState
import at.is24.mobile.contact.realtor.PropertyProviderViewState

class ContactPreviewData {
    data class ContactPreviewViewData(
        val contactFormViewModelState: ContactFormViewModelState,
        val propertyProviderViewState: PropertyProviderViewState
    )
}
