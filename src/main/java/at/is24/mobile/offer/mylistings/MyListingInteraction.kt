/*
 * A closed set of user actions on the listings screen is modelled here. Parameterless events are
 * singleton objects, and events with a payload are data classes that carry a Draft, a draft id or
 * an ExposeId. Because the class is sealed, a when over it can be exhaustive.
 */
package at.is24.mobile.offer.mylistings

import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.offer.api.Draft

sealed class MyListingInteraction {
    object ReloadDrafts : MyListingInteraction()
    data class DraftEditCompleted(val draftId: String) : MyListingInteraction()
    object NewDraftButtonClick : MyListingInteraction()
    data class OpenDraftExpose(val exposeId: ExposeId) : MyListingInteraction()
    data class EditDraftItemClick(val item: Draft) : MyListingInteraction()
    data class DeactivateDraftClick(val item: Draft) : MyListingInteraction()
    data class DeleteDraftClick(val item: Draft) : MyListingInteraction()
    data class CancelSubscriptionClick(val item: Draft) : MyListingInteraction()
    data class FraudSupportPhoneNumberClick(val item: Draft) : MyListingInteraction()
    data class FraudSupportMailAddressClick(val item: Draft) : MyListingInteraction()
}
