/*
 * Routes each card interaction from the result list to navigation, reporting, favourites, contact
 * submission or view-model state. invoke is the single entry point and branches on the interaction
 * type. Shortlist changes run as coroutines on the background dispatcher, then switch to the main
 * thread to show the snackbar. Two expiring sets are held for the dispatcher's lifetime, so a
 * gallery swipe or aquise-boost display already recorded for a key is not reported again while it
 * stays in its set.
 */
package at.is24.mobile.resultlist

import at.is24.android.R
import at.is24.mobile.common.reporting.ReportingPageSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.domain.Configuration
import at.is24.mobile.contact.domain.ContactUseCase
import at.is24.mobile.contact.reporting.ContactReportingData.VIEWCONTACT_DIRECT_EMAIL
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.expose.ExposeCardInteraction
import at.is24.mobile.expose.ExposeCardInteraction.AquiseBoostClicked
import at.is24.mobile.expose.ExposeCardInteraction.AquiseBoostShown
import at.is24.mobile.expose.ExposeCardInteraction.ExposeGalleryScrolled
import at.is24.mobile.expose.ExposeCardInteraction.OneClickContactRequest
import at.is24.mobile.expose.ExposeCardInteraction.OpenContactForm
import at.is24.mobile.expose.ExposeCardInteraction.OpenEditorialProperty
import at.is24.mobile.expose.ExposeCardInteraction.OpenExpose
import at.is24.mobile.expose.ExposeCardInteraction.ShortlistExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.navigation.ExposeCardNavigator
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.ReportingEventWithEstateType
import at.is24.mobile.resultlist.ResultListInteraction.EditSearch
import at.is24.mobile.resultlist.ResultListInteraction.Retry
import at.is24.mobile.resultlist.reporting.ResultListReporter
import at.is24.mobile.resultlist.reporting.ResultListReportingData.AQUISE_BOOST_CLICKED
import at.is24.mobile.resultlist.reporting.ResultListReportingData.EDITORIAL_PROPERTY_LINK_OPENED
import at.is24.mobile.resultlist.reporting.ResultListReportingData.PICTURE_SWIPE
import at.is24.mobile.resultlist.reporting.ResultListReportingData.RESULTLIST_EDIT_SEARCH_CLICKED
import at.is24.mobile.resultlist.reporting.ResultListReportingData.RESULTLIST_EDIT_SEARCH_END_CLICKED
import at.is24.mobile.resultlist.ui.ResultListActivity
import at.is24.mobile.resultlist.ui.viewmodel.ExecutedSearchState
import at.is24.mobile.resultlist.ui.viewmodel.ResultListViewModel
import at.is24.mobile.ui.util.SnackBarHelper
import at.is24.mobile.util.ExpirableSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class ResultListInteractionDispatcher(
    private val activity: ResultListActivity,
    private val navigation: ExposeCardNavigator,
    private val exposeService: ExposeService,
    private val reporter: ResultListReporter,
    private val viewModel: ResultListViewModel,
    private val contactUseCase: ContactUseCase,
    backgroundDispatcherProvider: BackgroundDispatcherProvider
) : ResultListInteractionListener, CoroutineScope {

    /**
     * launch in this class inherits this background dispatcher, so any UI work inside a launched
     * block has to switch to Dispatchers.Main first.
     */
    override val coroutineContext = backgroundDispatcherProvider.backgroundDispatcher
    /**
     * Expose ids whose gallery swipe was already reported; built with 30 seconds given as 30000
     * ms.
     */
    private val exposeScrollVisitedCache = ExpirableSet<String>(TimeUnit.SECONDS.toMillis(30))
    /**
     * Aquise-boost cwids already reported as shown; built with 2 minutes given as 120000 ms.
     */
    private val aquiseBoostShown = ExpirableSet<String>(TimeUnit.MINUTES.toMillis(2))

    @Suppress("LongMethod")
    override fun invoke(interaction: ExposeCardInteraction) {
        // Types with no branch here fall through to the else branch, which only logs the class
        // name.
        when (interaction) {
            is OpenExpose -> navigation.navigateToExpose(
                expose = interaction.expose,
                referrer = ExposeReferrer.ResultList,
                sharedImageResId = interaction.galleryItemPosition,
                sharedElements = interaction.transitionElements
            )
            is ShortlistExpose -> {
                // The isFavorite flag carried by the interaction decides the direction: true
                // removes the favourite and false adds it.
                launch {
                    if (interaction.isFavorite) {
                        exposeService.deleteFavorite(interaction.expose.id, ReportingPageSourceType.RESULTLIST)
                        // The snackbar touches the activity, so it is shown on the main thread.
                        withContext(Dispatchers.Main) {
                            showShortlistSnackbar(R.string.snackbar_msg_removed_from_shortlist)
                        }
                    } else {
                        try {
                            // await suspends until the Rx call completes and rethrows its error
                            // here.
                            exposeService.makeFavoriteRx(interaction.expose.id, ReportingPageSourceType.RESULTLIST, false).await()
                        } catch (e: Exception) {
                            Logger.e("makeFavorite failed: ${e.message}")
                            // Leaving the coroutine on failure means the "added" snackbar never
                            // appears after a failed add.
                            return@launch
                        }
                        withContext(Dispatchers.Main) {
                            showShortlistSnackbar(R.string.snackbar_msg_added_to_shortlist)
                        }
                    }
                }
            }
            is OpenContactForm -> {
                // The direct-email contact event is reported before the form opens.
                reporter.report(VIEWCONTACT_DIRECT_EMAIL)
                navigation.showContactForm(
                    expose = interaction.expose,
                    referrer = ExposeReferrer.ResultList,
                    askAddress = interaction.askAddress
                )
            }
            is OneClickContactRequest -> {
                // The listener is set before submitting, so the outcome callbacks reach this
                // interaction's onOneClickRequestNotPossible handler.
                contactUseCase.setListener(ContactUseCaseListener(interaction))
                contactUseCase.submitWithFieldsFromCache(
                    expose = interaction.expose,
                    referrer = ExposeReferrer.ResultListOneClickRequest,
                    trigger = ContactTrigger.QUICKCONTACT
                )
            }
            is EditSearch -> viewModel.currentQuery?.let {
                // Nothing happens when there is no current query. Otherwise the button position
                // picks the event; for example, isEndOfListButton = true reports
                // RESULTLIST_EDIT_SEARCH_END_CLICKED.
                reporter.report(
                    if (interaction.isEndOfListButton) {
                        RESULTLIST_EDIT_SEARCH_END_CLICKED
                    } else {
                        RESULTLIST_EDIT_SEARCH_CLICKED
                    }
                )
                navigation.navigateToSearchForm(it)
            }
            is ExposeGalleryScrolled -> {
                // Index 0 is the first image, so only a swipe past it counts. For example,
                // reaching index 2 on an id not yet in the set reports once, and later swipes on
                // that id are skipped while it stays in the set.
                if (interaction.curImageIndex > 0 && !exposeScrollVisitedCache.contains(interaction.expose.id)) {
                    reporter.report(
                        ReportingEventWithEstateType.createFor(PICTURE_SWIPE, interaction.expose.realEstateType)
                            .also { appendExposeParametersToEvent(it, interaction.expose) }
                    )
                    // The id is recorded with the current time only after reporting, and this
                    // record is what suppresses repeat reports.
                    exposeScrollVisitedCache.delegate[interaction.expose.id] = System.currentTimeMillis()
                }
            }
            is AquiseBoostClicked -> {
                // The campaign's cwid is sent as the event label before the url opens.
                reporter.report(
                    AQUISE_BOOST_CLICKED.apply {
                        addParam("evt_ga_label", interaction.cwid)
                    }
                )
                navigation.navigateToWebUrl(interaction.url)
            }
            is AquiseBoostShown -> {
                val cwid = interaction.aquiseBoostInfo.cwid
                // A cwid still in the set is not reported again.
                if (!aquiseBoostShown.contains(cwid)) {
                    reporter.reportAquiseBoostShown(cwid)
                }
                // Unlike the gallery case, the timestamp is refreshed on every display, including
                // displays that were not reported.
                aquiseBoostShown.delegate[cwid] = System.currentTimeMillis()
            }
            is OpenEditorialProperty -> {
                reporter.report(EDITORIAL_PROPERTY_LINK_OPENED)
                // The navigator is handed to the interaction, which does the opening itself.
                interaction.openFirstExposeLinkInWebView(navigation)
            }
            // Retry needs a current query. The new state carries that query and the current time,
            // so consecutive retries carry different timestamps.
            Retry -> viewModel.currentQuery?.let {
                viewModel._executedSearchState.value = ExecutedSearchState.Retry(it, System.currentTimeMillis())
            }
            else -> Logger.e("${interaction::class.simpleName} not implemented")
        }
    }

    /**
     * Shows the given message with a shortlist action that navigates to the shortlist; duration is
     * passed through as 2.
     */
    private fun showShortlistSnackbar(msgResId: Int) {
        SnackBarHelper.showActionable(
            activity = activity,
            msgText = activity.getString(msgResId),
            actionTextResId = R.string.snackbar_shortlist_action,
            duration = 2,
            action = { navigation.navigateToShortlist() }
        )
    }

    /**
     * Adapts ContactUseCase callbacks for one request. The cache-not-possible and error callbacks
     * both hand the expose back through onOneClickRequestNotPossible, and the other callbacks do
     * nothing.
     */
    private inner class ContactUseCaseListener(
        private val interaction: OneClickContactRequest
    ) : ContactUseCase.Listener {

        override fun onCanceled() = Unit

        override fun onSubmitWithFieldsFromCacheNotPossible() {
            interaction.onOneClickRequestNotPossible.invoke(interaction.expose)
        }

        override fun onConfigurationLoaded(configurations: List<Configuration>) = Unit

        override fun onRequestSend(userProfileCreated: Boolean, fromSearchAgent: Boolean) = Unit

        override fun onError(e: Throwable) {
            interaction.onOneClickRequestNotPossible.invoke(interaction.expose)
        }
    }
}
