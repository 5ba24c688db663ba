/*
 * Sealed list item for the contacted listings screen; its only variant pairs a listing and its
 * state with the contacted state that the adapter shows.
 */
package at.is24.mobile.contacted.ui

import at.is24.mobile.contact.repository.ContactedState
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.exposelist.BaseExposeListItem

sealed class ContactedListItem : BaseExposeListItem() {

    abstract val contactedState: ContactedState

    data class Expose(
      override val expose: BaseExpose,
      override val exposeState: ExposeState,
      override val contactedState: ContactedState
    ) : ContactedListItem()
}
