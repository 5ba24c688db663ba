/*
 * Turns a draft's delete, deactivate or cancel-subscription request into confirmation dialogs and
 * view-model calls, using the instance's delete type to pick one of five cases. A first-stage
 * instance fills in the dialog it receives. It then hands a second instance, carrying the
 * confirmed type, to the positive button. The dialog later calls that second instance, which is
 * the one that changes the draft through the view model.
 */
package at.is24.mobile.offer.mylistings

import at.is24.android.R
import at.is24.mobile.controls.dialog.DialogFragmentRetainInstance.IS24Dialog
import at.is24.mobile.log.Logger
import at.is24.mobile.offer.api.Draft
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsViewModel

/**
 * Builds the delete and deactivate confirmation dialogs and runs the confirmed action,
 * depending on [deleteType].
 */
internal class DeleteDraftDialogAction(
    private val viewModel: OfferMyListingsViewModel,
    private val item: Draft,
    private val deleteType: Int
) : (Any) -> Unit {
    /**
     * Runs in two stages. DELETE and DEACTIVATE receive an IS24Dialog to fill in, and their
     * positive button carries a new instance with the matching REALLY_ type. That instance later
     * receives the clicked button and performs the call.
     */
    override fun invoke(dialogParameter: Any) {
        when (deleteType) {
            // This is the confirmed-delete stage. A draft that is still published is never deleted
            // here. It is only logged, so a published listing has to go through the deactivate
            // flow instead.
            DELETE_TYPE_REALLY_DELETE -> {
                if (item.isPublished) {
                    Logger.w("Could not delete draft -> is still published")
                } else {
                    deleteDraft()
                }
            }
            DELETE_TYPE_DEACTIVATE -> {
                // In the first-stage cases the parameter must be an IS24Dialog. Any other object
                // makes this cast throw a ClassCastException.
                val dialog = dialogParameter as IS24Dialog
                dialog.title(R.string.offer_mylistings_dialog_deactivate_listing_title)
                dialog.message(R.string.offer_mylistings_dialog_deactivate_listing_description)
                dialog.negativeButton(R.string.button_cancel)
                // The new instance keeps the same view model and draft and swaps only the type.
                // Pressing the positive button therefore acts on exactly the draft shown in the
                // dialog.
                dialog.positiveButton(
                    res = R.string.offer_mylistings_deactivate,
                    click = DeleteDraftDialogAction(
                        viewModel = viewModel,
                        item = item,
                        deleteType = DELETE_TYPE_REALLY_DEACTIVATE
                    )
                )
            }
            DELETE_TYPE_DELETE -> {
                val dialog = dialogParameter as IS24Dialog
                dialog.title(R.string.offer_mylistings_dialog_delete_listing_title)
                dialog.message(R.string.offer_mylistings_dialog_delete_listing_description)
                dialog.negativeButton(R.string.button_cancel)
                dialog.positiveButton(
                    res = R.string.offer_mylistings_delete,
                    click = DeleteDraftDialogAction(
                        viewModel = viewModel,
                        item = item,
                        deleteType = DELETE_TYPE_REALLY_DELETE
                    )
                )
            }
            // This is the confirmed-deactivate stage. It unpublishes without checking isPublished
            // and ignores the click parameter.
            DELETE_TYPE_REALLY_DEACTIVATE -> {
                viewModel.unpublishDraft(item)
            }
            // Cancels the subscription directly and shows no dialog, so this type skips the
            // two-stage flow.
            DELETE_TYPE_CANCEL_SUBSCRIPTION -> {
                viewModel.cancelSubscription(item)
            }
        }
    }

    private fun deleteDraft() {
        viewModel.deleteDraft(item)
    }

    /**
     * The values only need to be distinct. An int that matches none of them falls through the
     * when, so invoke does nothing.
     */
    companion object {
        const val DELETE_TYPE_DELETE = 0
        const val DELETE_TYPE_CANCEL_SUBSCRIPTION = 1
        const val DELETE_TYPE_REALLY_DEACTIVATE = 2
        const val DELETE_TYPE_DEACTIVATE = 3
        const val DELETE_TYPE_REALLY_DELETE = 4
    }
}
