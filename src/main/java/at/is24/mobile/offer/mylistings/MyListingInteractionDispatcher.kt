/*
 * Routes each interaction on the my-listings screen to the right action: a confirmation dialog, a
 * web-view flow, a navigation route, mail or phone contact, or a refresh of the view model. It
 * must be added as a lifecycle observer. Its onCreate registers the web-view result launcher, and
 * both the edit and new-draft cases depend on that launcher. Results from the web view come back
 * through the registered callback, which refreshes, sends the user to login or shows an error.
 * Interaction types that have no branch are only logged.
 */
package at.is24.mobile.offer.mylistings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import at.is24.android.R
import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.config.ScoutStringConfig
import at.is24.mobile.controls.dialog.DialogFragmentRetainInstance
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.Navigation
import at.is24.mobile.offer.OfferCoordinator
import at.is24.mobile.offer.mylistings.DeleteDraftDialogAction.Companion.DELETE_TYPE_DEACTIVATE
import at.is24.mobile.offer.mylistings.DeleteDraftDialogAction.Companion.DELETE_TYPE_DELETE
import at.is24.mobile.offer.mylistings.MyListingInteraction.CancelSubscriptionClick
import at.is24.mobile.offer.mylistings.MyListingInteraction.DeactivateDraftClick
import at.is24.mobile.offer.mylistings.MyListingInteraction.DeleteDraftClick
import at.is24.mobile.offer.mylistings.MyListingInteraction.DraftEditCompleted
import at.is24.mobile.offer.mylistings.MyListingInteraction.EditDraftItemClick
import at.is24.mobile.offer.mylistings.MyListingInteraction.FraudSupportMailAddressClick
import at.is24.mobile.offer.mylistings.MyListingInteraction.FraudSupportPhoneNumberClick
import at.is24.mobile.offer.mylistings.MyListingInteraction.NewDraftButtonClick
import at.is24.mobile.offer.mylistings.MyListingInteraction.OpenDraftExpose
import at.is24.mobile.offer.mylistings.MyListingInteraction.ReloadDrafts
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsViewModel
import at.is24.mobile.offer.reporting.OfferReporter
import at.is24.mobile.offer.reporting.OfferReportingData

class MyListingInteractionDispatcher(
    val offerNavigation: OfferCoordinator,
    val reporter: OfferReporter,
    val fragmentManager: FragmentManager,
    val stringResourceLoader: StringResourceLoaderImpl,
    val viewModel: OfferMyListingsViewModel,
    val registry: ActivityResultRegistry
) : LifecycleObserver, DefaultLifecycleObserver {

    /**
     * This is assigned only in onCreate. Launching an edit or a new draft before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webResultContract: ActivityResultLauncher<MyListingWebViewActivity.WebTarget>

    override fun onCreate(owner: LifecycleOwner) {
        val contract = MyListingWebViewActivity.MyListingWebResultContract()
        // When registration is tied to a lifecycle owner, it has to happen before the owner
        // reaches STARTED, which is why it is done in onCreate. The fixed key lets a result that
        // arrives after recreation reach the newly registered callback.
        webResultContract = registry.register(
            /* key = */ "webResultContract",
            /* lifecycleOwner = */ owner,
            /* contract = */ contract,
            /* callback = */ { resultState: MyListingWebViewActivity.WebResultState ->
                when (resultState) {
                    MyListingWebViewActivity.WebResultState.Completed -> {
                        // A finished web edit or insertion reloads the listing data. The
                        // completion callback is empty, so nothing else happens afterwards.
                        viewModel.refresh {
                        }
                    }
                    MyListingWebViewActivity.WebResultState.NotLoggedIn -> {
                        // The web view reported a missing session, so the user is routed to login
                        // with the "offer" source.
                        offerNavigation.navigateToLogin(LoginSource("offer")) { }
                    }
                    MyListingWebViewActivity.WebResultState.LoadingError -> {
                        // The dialog needs an activity context, so legacyNavigator must be a
                        // NavigatingActivity. If it is not, this cast throws.
                        AlertDialog.Builder(offerNavigation.legacyNavigator as NavigatingActivity)
                            .setTitle(R.string.offer_error_generic_copy)
                            .setMessage(R.string.offer_mylistings_webview_loading_error)
                            .setPositiveButton(R.string.button_ok, null)
                            .show()
                    }
                    MyListingWebViewActivity.WebResultState.Cancelled -> {
                        // do nothing
                    }
                }
            })
    }

    operator fun invoke(interaction: MyListingInteraction) {
        when (interaction) {
            is CancelSubscriptionClick -> {
                // Only the first subscription whose state is active is used, and a null state
                // counts as inactive. If no subscription is active, invoke returns and no dialog
                // is shown.
                val subscription = interaction.item.subscriptions.firstOrNull { it.state?.isActive == true }
                    ?: return
                // The dialog action receives this dispatcher along with the subscription and the
                // draft.
                DialogFragmentRetainInstance()
                    .show(fragmentManager, CancelSubscriptionDialogAction(subscription, this, interaction.item))
            }
            is DeactivateDraftClick -> {
                // Starts the first, dialog-building stage. The actual unpublish happens only after
                // the user confirms.
                DialogFragmentRetainInstance()
                    .show(fragmentManager, DeleteDraftDialogAction(viewModel, interaction.item, DELETE_TYPE_DEACTIVATE))
            }
            is DeleteDraftClick -> {
                // Starts the first stage of deletion. After confirmation, published drafts are
                // still refused inside DeleteDraftDialogAction.
                DialogFragmentRetainInstance()
                    .show(fragmentManager, DeleteDraftDialogAction(viewModel, interaction.item, DELETE_TYPE_DELETE))
            }
            is EditDraftItemClick -> webResultContract.launch(MyListingWebViewActivity.WebTarget.Edit(interaction.item.id))
            is OpenDraftExpose -> {
                offerNavigation.navigator.navigate(
                    Navigation.Route.Expose.createRoute(interaction.exposeId, ExposeReferrer.MyListing.INSTANCE)
                )
            }
            is FraudSupportMailAddressClick -> {
                val draftId = interaction.item.id
                // A draft with no live id is formatted with "-". For example, draft id "123"
                // without a live id fills both subject and body with "123" and "-".
                val liveId = interaction.item.liveId ?: "-"
                val subject = stringResourceLoader.getString(
                    R.string.offer_mylistings_listing_fraud_email_subject,
                    draftId,
                    liveId
                )
                val body = stringResourceLoader.getString(
                    R.string.offer_mylistings_listing_fraud_email_body,
                    draftId,
                    liveId
                )
                (offerNavigation.legacyNavigator as NavigatingActivity)
                    .sendMail(offerNavigation.chameleon[ScoutStringConfig.SUPPORT_MAIL_ADDRESS], subject, body)
            }
            is FraudSupportPhoneNumberClick -> {
                // The support number comes from the config lookup, not from the draft, so every
                // listing dials the same number.
                val number = offerNavigation.chameleon[ScoutStringConfig.SUPPORT_PHONE_NUMBER]
                offerNavigation.intentHelper.startCalling(number)
            }
            is NewDraftButtonClick -> {
                // Tracking runs right after the launch, so the insertion-started event is recorded
                // on the click itself, whether or not the web flow is ever completed.
                webResultContract.launch(MyListingWebViewActivity.WebTarget.New)
                reporter.track(OfferReportingData.INSERTION_STARTED)
            }
            is DraftEditCompleted,
            is ReloadDrafts -> viewModel.refresh {
            }
            else -> Logger.e("${interaction::class.simpleName} not implemented")
        }
    }
}
