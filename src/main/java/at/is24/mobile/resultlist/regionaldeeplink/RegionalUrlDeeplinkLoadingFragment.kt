/*
 * Shows a spinner while a deeplink URL from the fragment arguments is resolved into either an
 * external redirect or a result-list search query. Once composed, a launched effect reads the URI
 * and hands it to loadSearchQueryFromDeeplinkUrl. That method calls the API client on background
 * contexts with a time limit, then opens the URL, navigates to the result list, or pops this
 * fragment. Search results, timeouts and exceptions are reported through trackDeeplink.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.android.libcompose.widgets.CosmaHouseSpinner
import at.is24.mobile.common.extensions.getDeeplinkUri
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation
import at.is24.mobile.resultlist.navigation.ResultListReferrer
// Named apart: NavController's own navigate(route: T) would take the route as a type-safe route object.
import at.is24.mobile.nav.navigate as navigateRoute
import at.is24.mobile.reporting.adjust.DeepLinkReporter
import at.is24.mobile.util.IntentHelper
import androidx.navigation.NavHostController
import dagger.android.support.DaggerFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class RegionalUrlDeeplinkLoadingFragment : DaggerFragment() {

    /**
     * Dagger fills these fields when the fragment is attached, so they are set before onCreateView
     * runs.
     */
    @Inject lateinit var backgroundDispatcherProvider: BackgroundDispatcherProvider
    @Inject lateinit var apiClient: RegionalUrlDeeplinkApiClient
    @Inject lateinit var deepLinkReporter: DeepLinkReporter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // When the view tree lifecycle is destroyed, the composition is disposed and the
            // LaunchedEffect coroutine is cancelled, which is why the catch block treats
            // CancellationException separately.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CosmaTheme {
                    CosmaHouseSpinner()

                    // The constant key means the effect starts once per composition and is not
                    // restarted by recomposition.
                    LaunchedEffect(key1 = false) {
                        val deeplinkUrl = getDeeplinkUri()
                        // A missing URI is logged and the fragment is popped, without calling the
                        // reporter.
                        if (deeplinkUrl != null) loadSearchQueryFromDeeplinkUrl(deeplinkUrl)
                        else {
                            val exception = IllegalStateException("no deeplink found in Arguments")
                            Logger.facade.e(exception)
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }

    private suspend fun loadSearchQueryFromDeeplinkUrl(deepLinkUrl: String) {
        Logger.facade.d("loadSearchQueryFromDeeplinkUrl: $deepLinkUrl")
        try {
            // Gives up after 20 seconds; a null result is reported as a failed deeplink below
            val deeplinkResultAsync = withTimeoutOrNull(timeMillis = TimeUnit.SECONDS.toMillis(20)) {
                // The inner apiClient.context is applied last, so its elements replace any
                // matching elements of the background dispatcher context for the API call.
                withContext(backgroundDispatcherProvider.backgroundDispatcher) {
                    withContext(apiClient.context) {
                        apiClient.createSearchQueryFromUrl(deepLinkUrl)
                    }
                }
            }

            if (deeplinkResultAsync != null) {
                Logger.facade.i("STARTUP - start deeplink: regionalDeepLinkResult $deeplinkResultAsync")
                when (deeplinkResultAsync) {
                    is RegionalDeepLinkResult.Redirect -> {
                        Logger.facade.i("loadSearchQueryFromDeeplinkUrl: Redirect ${deeplinkResultAsync.url}")
                        // Redirects leave through this return, so they are never passed to
                        // trackDeeplink.
                        IntentHelper.openUrl(context, deeplinkResultAsync.url)
                        findNavController().popBackStack()
                        return
                    }

                    is RegionalDeepLinkResult.SearchResult -> {
                        Logger.facade.i("loadSearchQueryFromDeeplinkUrl: SearchResult ${deeplinkResultAsync.searchQuery}")
                        // A null error description marks the deeplink as successful.
                        trackDeeplink(deepLinkUrl = deepLinkUrl, null)
                        (findNavController() as NavHostController).navigateRoute(
                            Navigation.Route.Resultlist.createRoute(
                                searchQuery = deeplinkResultAsync.searchQuery,
                                referrer = ResultListReferrer.SEARCH_FILTER
                            )
                        )
                    }
                }
            } else {
                val exception = IllegalStateException("could not fetch search query for URL in time. Finishing without any action")
                Logger.facade.e(exception)
                trackDeeplink(
                    deepLinkUrl = deepLinkUrl,
                    errorDescription = "could not fetch search query for URL in time. Finishing without any action"
                )
                findNavController().popBackStack()
            }
        } catch (e: Exception) {
            Logger.facade.e(e, "could not create SearchQuery from URL $deepLinkUrl")
            trackDeeplink(deepLinkUrl = deepLinkUrl, errorDescription = e.message)
            // Every exception is logged and tracked, but popBackStack is skipped on cancellation,
            // for example when the composition is disposed, because the fragment is already going
            // away.
            if (e !is CancellationException) findNavController().popBackStack()
        }
    }
    /**
     * Page title and campaign are fixed. For example, a timeout is sent as page "result", campaign
     * "resultlist", with the timeout message as the error.
     */
    fun trackDeeplink(deepLinkUrl: String, errorDescription: String?) {
        deepLinkReporter.trackDeeplink(
            deepLinkUri = deepLinkUrl,
            pageTitle = "result",
            campaign = "resultlist",
            error = errorDescription
        )
    }

}
