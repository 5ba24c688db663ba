/*
 * Routes each interaction on an expose card in the last-seen screen to navigation, shortlist
 * changes, reporting or a one-click contact request. Opening exposes, contact forms and editorial
 * links runs directly on the calling thread. Shortlist toggles launch a coroutine on the
 * background dispatcher and switch to Main only to show a snackbar. One-click requests install a
 * listener for that interaction on the shared ContactUseCase before submitting, so a newer request
 * replaces the earlier listener.
 */
package at.is24.mobile.lastseen

import at.is24.android.R
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingPageSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.domain.Configuration
import at.is24.mobile.contact.domain.ContactUseCase
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.expose.ExposeCardInteraction
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.navigation.ExposeCardNavigator
import at.is24.mobile.lastseen.reporting.LastSeenReporter
import at.is24.mobile.log.Logger
import at.is24.mobile.ui.util.SnackBarHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal class LastSeenInteractionDispatcher(
    private val activity: LastSeenActivity,
    private val navigator: ExposeCardNavigator,
    private val reporter: LastSeenReporter,
    private val exposeService: ExposeService,
    private val contactUseCase: ContactUseCase,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ExposeCardInteractionListener, CoroutineScope {

  /**
   * The context is only a dispatcher with no Job, so nothing in this class cancels the coroutines
   * it launches.
   */
  override val coroutineContext: CoroutineDispatcher = backgroundDispatcherProvider.backgroundDispatcher

  override fun invoke(interaction: ExposeCardInteraction) {
    when (interaction) {
      is ExposeCardInteraction.OpenExpose ->
        navigator.navigateToExpose(
            interaction.expose,
            ExposeReferrer.LastSeen,
            interaction.galleryItemPosition,
            interaction.transitionElements,
        )
      is ExposeCardInteraction.ShortlistExpose -> {
        launch {
          // A favourite card toggles to removal; otherwise the expose is added to the shortlist.
          if (interaction.isFavorite) {
            exposeService.deleteFavorite(interaction.expose.id, ReportingPageSourceType.RESULTLIST)
            // The snackbar touches views, so it is shown on the main dispatcher after the
            // background call returns; its action opens the shortlist.
            withContext(Dispatchers.Main) {
              val msg = activity.getString(R.string.snackbar_msg_removed_from_shortlist)
              SnackBarHelper.showActionable(
                  activity,
                  msg,
                  R.string.snackbar_shortlist_action,
                  2,
              ) { navigator.navigateToShortlist() }
            }
          } else {
            // The Rx call is awaited inside the coroutine, so a failure surfaces here as an
            // exception rather than in a subscriber.
            try {
              exposeService.makeFavoriteRx(interaction.expose.id, ReportingPageSourceType.RESULTLIST, false).await()
            } catch (e: Exception) {
              Logger.e("makeFavorite failed: ${e.message}")
              // Leaving the coroutine on failure skips the "added" snackbar, so the user only sees
              // it after a successful call.
              return@launch
            }
            withContext(Dispatchers.Main) {
              val msg = activity.getString(R.string.snackbar_msg_added_to_shortlist)
              SnackBarHelper.showActionable(
                  activity,
                  msg,
                  R.string.snackbar_shortlist_action,
                  2,
              ) { navigator.navigateToShortlist() }
            }
          }
        }
      }
      is ExposeCardInteraction.OpenContactForm -> {
        // The event is tracked with the last-seen referrer before the form opens.
        reporter.reporting.trackEvent(
            FirebaseReportingEvent("listview_contacted_mail")
                .addParam("ga_cd_cxp_referrer", "lastseen")
        )
        navigator.showContactForm(interaction.expose, ExposeReferrer.LastSeen, interaction.askAddress)
      }
      is ExposeCardInteraction.OneClickContactRequest -> {
        // The listener is set before submitting so callbacks from this submission reach this
        // interaction's callback.
        contactUseCase.listener = ContactUseCaseListener(interaction)
        contactUseCase.submitWithFieldsFromCache(
            interaction.expose,
            ExposeReferrer.LastSeenOneClickRequest,
            ContactTrigger.QUICKCONTACT,
        )
      }
      is ExposeCardInteraction.ExposeGalleryScrolled -> {
      }
      is ExposeCardInteraction.OpenEditorialProperty -> {
        // The click-out is reported before the first expose link opens in a web view.
        reporter.reporting.trackEvent(ReportingEvent("lastseen", "plus", "clickout", "genossenschaft"))
        interaction.openFirstExposeLinkInWebView(navigator)
      }
      else -> Logger.e("${interaction::class.simpleName} not implemented")
    }
  }

  /**
   * Forwards both failure paths, a thrown error and cached fields being unusable, to the
   * interaction's not-possible callback; success, cancel and configuration callbacks do nothing.
   */
  private inner class ContactUseCaseListener(
      private val interaction: ExposeCardInteraction.OneClickContactRequest,
  ) : ContactUseCase.Listener {
    override fun onRequestSend(sendSuccessful: Boolean, isOneClick: Boolean) = Unit

    override fun onCanceled() = Unit

    override fun onError(error: Throwable) {
      interaction.onOneClickRequestNotPossible(interaction.expose)
    }

    override fun onSubmitWithFieldsFromCacheNotPossible() {
      interaction.onOneClickRequestNotPossible(interaction.expose)
    }

    override fun onConfigurationLoaded(configurations: List<Configuration>) = Unit
  }
}
