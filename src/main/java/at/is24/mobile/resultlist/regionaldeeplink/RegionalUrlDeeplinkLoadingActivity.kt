/*
 * Opens the result list from a regional web link. Once basic booting is done, it turns the link's
 * URL into a search result on a background dispatcher, with an 8-second limit. A redirect result
 * opens the returned URL. A search result starts the home screen with the result list stacked on
 * top. A timeout or an exception is tracked and falls back to the home screen. The
 * `needToPostponeNavigation` flag, set through `postponeNavigation`, makes the activity skip
 * navigation once the result has arrived.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import android.app.Activity
import android.os.Bundle

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.lifecycleScope

import at.is24.android.R
import at.is24.mobile.booting.BootingActivity
import at.is24.mobile.booting.BootingFeature
import at.is24.mobile.booting.BootingServiceWrapperImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.deeplink.WebDeepLink
import at.is24.mobile.expose.ExposeModule
import at.is24.mobile.home.HomeActivity
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigator
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.resultlist.ui.ResultListActivity
import at.is24.mobile.util.UiHelper

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Accepts `/regional/` links with one to six path segments; the segment values are not read here,
 * and the whole URL goes to the API client instead.
 */
@WebDeepLink(
    "/regional/{first}",
    "/regional/{first}/{second}",
    "/regional/{first}/{second}/{third}",
    "/regional/{first}/{second}/{third}/{fourth}",
    "/regional/{first}/{second}/{third}/{fourth}/{fifth}",
    "/regional/{first}/{second}/{third}/{fourth}/{fifth}/{sixth}",
)
class RegionalUrlDeeplinkLoadingActivity : AppCompatActivity(), BootingActivity,
                                           HasAndroidInjector {

    @Inject
    override lateinit var bootingServiceWrapper: BootingServiceWrapperImpl

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var backgroundDispatcherProvider: BackgroundDispatcherProvider

    @Inject
    lateinit var apiClient: RegionalUrlDeeplinkApiClient

    @Inject
    lateinit var reporting: Reporting

    /**
     * Read only after the lookup succeeds; when it is true, the result is dropped without
     * navigating or finishing.
     */
    override var needToPostponeNavigation: Boolean = false

    /**
     * Yields an empty string when the intent carries no data URI.
     */
    val deepLinkUrl: String
        get() = intent.dataString.orEmpty()

    override fun androidInjector() = androidInjector

    override fun navigate(command: Navigator.Command) {
        command.navigateFrom(this)
    }

    override fun navigate(function: (Activity) -> Unit) {
        function(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate`, so the lateinit fields are set before the
        // booting wrapper and the lookup read them.
        UiHelper.inject(this)
        super.onCreate(savedInstanceState)

        // The URL lookup happens only inside this block, which the wrapper is given with
        // `ALL_BASIC_DONE` as the required features.
        bootingServiceWrapper.performOnFirstActivityStart(
            bootingActivity = this,
            activity = this,
            requiredFeatures = BootingFeature.ALL_BASIC_DONE,
        ) {
            Logger.i("STARTUP - bootingServiceWrapper DONE")
            // The coroutine belongs to this activity's lifecycle scope, so destroying the activity
            // cancels a pending lookup.
            lifecycleScope.launchWhenCreated {
                try {
                    // resolving the URL gives up after 8 seconds and yields null
                    val searchQuery = withTimeoutOrNull(TimeUnit.SECONDS.toMillis(8)) {
                        // The timeout wraps the dispatcher switch, so the 8 seconds cover the
                        // whole background call.
                        withContext(backgroundDispatcherProvider.backgroundDispatcher) {
                            apiClient.createSearchQueryFromUrl(deepLinkUrl)
                        }
                    }

                    // A null here means the 8 seconds ran out; control then leaves the `try` and
                    // falls through to the home-screen start below.
                    if (searchQuery == null) {
                        Logger.e(IllegalStateException("could not fetch search query for URL in time. Finishing without any action"))
                        trackDeeplink(deepLinkUrl, "could not fetch search query for URL in time. Finishing without any action")
                    } else {
                        Logger.d("converted url to $searchQuery")
                        Logger.i("STARTUP - start or postpone deeplink: needToPostponeNavigation=$needToPostponeNavigation regionalDeepLinkResult $searchQuery")
                        if (!needToPostponeNavigation) {
                            // Activities are started and finished on the main thread.
                            withContext(Dispatchers.Main) {
                                when (searchQuery) {
                                    is RegionalDeepLinkResult.Redirect -> {
                                        Logger.i("handleDeepLinkResultAndStartActivities: Redirect ${searchQuery.url}")
                                        openUrl(this@RegionalUrlDeeplinkLoadingActivity,
                                                searchQuery.url)
                                    }
                                    is RegionalDeepLinkResult.SearchResult -> {
                                        Logger.i("handleDeepLinkResultAndStartActivities: SearchResult ${searchQuery.searchQuery}")
                                        trackDeeplink(deepLinkUrl, null)
                                        val searchQueryActivityIntent = ResultListActivity.newIntent(
                                            this@RegionalUrlDeeplinkLoadingActivity,
                                            searchQuery.searchQuery,
                                            ResultListReferrer.DEEP_LINK)
                                        // Home sits under the result list in the new task stack,
                                        // so Back from the results returns to home instead of
                                        // leaving the app.
                                        TaskStackBuilder.create(this@RegionalUrlDeeplinkLoadingActivity)
                                            .addNextIntent(HomeActivity.newIntent(this@RegionalUrlDeeplinkLoadingActivity))
                                            .addNextIntent(searchQueryActivityIntent)
                                            .startActivities()
                                    }
                                }.run { /*no-op*/ }

                                // Runs only after the redirect or the task stack has been started.
                                finish()
                            }
                        }
                        overridePendingTransition(0, 0)
                        // Returning here skips the home-screen fallback below, including in the
                        // postponed case.
                        return@launchWhenCreated
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that lifecycle cancellation is not reported as a
                    // failed deep link and does not start the home screen.
                    if (e is CancellationException) throw e
                    Logger.e(e, "could not create SearchQuery from URL $deepLinkUrl")
                    trackDeeplink(deepLinkUrl, e.message)
                }
                // Reached after a timeout or a caught exception.
                startActivity(HomeActivity.newIntent(this@RegionalUrlDeeplinkLoadingActivity))
                finish()
            }
        }

        setContentView(R.layout.resultlist_deeplink_loading_activity)
        Logger.d("got started for url $deepLinkUrl")

        // This enabled callback consumes back presses; it finishes the activity and suppresses the
        // transition animation.
        onBackPressedDispatcher.addCallback(this) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the Up button through the back dispatcher, so it finishes the activity the same
        // way Back does; the result is always true.
        return onBackPressedDispatcher.onBackPressed().let { true }
    }

    override fun postponeNavigation() {
        // Once this is set, a lookup that finishes later navigates nowhere.
        needToPostponeNavigation = true
    }

    fun trackDeeplink(url: String, error: String?) {
        // A null error records the deep link as successful; the screen name is always "result".
        ExposeModule.trackDeeplink(reporting,
            url = url,
            screenName = "result",
            error = error)
    }
}
