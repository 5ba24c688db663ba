/*
 * Runs app startup for the main activity: it boots the required features on a background
 * coroutine, then reports on the main thread whether they are supported, and it picks a first
 * screen from the launch extras. performOnFirstActivityStart launches on the shared scope and
 * awaits suspendAwaitBootingFeatures before it calls back. If the features are not supported yet,
 * booting is requested with a result callback that shows version dialogs and sets up consent on
 * the main dispatcher. navigate works on its own: a kill screen, an open-screen route or a
 * search-notification route is chosen in that order and given to the navigator.
 */
package at.is24.mobile.booting

import at.is24.mobile.android.MainActivity
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.util.AppVersionChecker
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NavOptionsPresets
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.OpenScreenRouteBuilder
import at.is24.mobile.push.search.SearchNotificationOpenIntentBuilder
import at.is24.mobile.push.search.SearchNotificationSource
import at.is24.mobile.reporting.consent.UsercentricConsentController
import at.is24.mobile.resultlist.navigation.ResultListReferrer

import com.valmelix.chameleon.Chameleon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BootingServiceWrapperImpl(
    val bootingService: BootingServiceImpl,
    val versionChecker: AppVersionChecker,
    val sharedPrefs: PreferencesServiceImpl,
    private val chameleon: Chameleon,
    private val consentController: UsercentricConsentController,
    private val openScreenRouteBuilder: OpenScreenRouteBuilder,
    private val notificationIntentBuilder: SearchNotificationOpenIntentBuilder,
    private val navigator: NavigatorImpl,
    backgroundDispatcherProvider: BackgroundDispatcherProvider
) {

    /**
     * Every coroutine started here uses this scope on the background dispatcher, unless a launch
     * names another dispatcher.
     */
    val scope =
        SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher)

    /**
     * Returns true at once if the required features are already supported. Otherwise it asks
     * bootingService to boot them and returns whether the feature set from bootFeatures is
     * supported.
     */
    private suspend fun suspendAwaitBootingFeatures(
        bootingActivity: MainActivity, currentActivity: MainActivity,
        requiredFeatures: Set<BootFeature<Boolean>>
    ): Boolean {
        return if (bootingService.supportsRequiredBootFeatures(requiredFeatures)) {
            Logger.d("STARTUP - suspendAwaitBootingFeatures already called")
            true
        } else {
            Logger.d("STARTUP - supportsRequiredBootFeatures")
            // Launches a separate coroutine, so the caller does not wait for the dialogs or the
            // consent setup. It uses Dispatchers.Main because it shows dialogs over the
            // activities. Consent init runs before the US preference sync.
            val onResult: (Set<BootFeature<Boolean>>) -> Unit = {
                scope.launch(Dispatchers.Main) {
                    versionChecker.showSystemRequiredDialogs(bootingActivity, currentActivity, it)
                    consentController.init()
                    consentController.synchronizeUsNatSharedPreferencesUpdates()
                }
            }
            val allFeatures = bootingService.bootFeatures(requiredFeatures, onResult)
            bootingService.supportsRequiredBootFeatures(allFeatures)
        }
    }

    fun performOnFirstActivityStart(
        requiredBootFeatures: Set<BootFeature<Boolean>>,
        bootingActivity: MainActivity, currentActivity: MainActivity,
        extras: Map<String, Any?>, onRequiredFinished: (supported: Boolean) -> Unit
    ) {
        scope.launch {
            Logger.i("STARTUP - performOnFirstActivityStart: required -> $requiredBootFeatures")
            val supported = suspendAwaitBootingFeatures(
                bootingActivity, currentActivity,
                requiredBootFeatures
            )
            Logger.i("STARTUP - performOnFirstActivityStart: required -> $requiredBootFeatures -> $supported ")
            // The callback is switched to the main thread so it can touch UI. It runs once per
            // call, after booting has been awaited.
            withContext(Dispatchers.Main) {
                onRequiredFinished(supported)
            }
        }
    }

    fun navigate(extras: Map<String, Any?>) {
        // Builds the route for an app start from a search notification, either a result list or an expose.
        fun Map<String, Any?>.getSearchIntent(): Navigation.Route? {
            // A missing or wrong-typed source or id makes the hard cast throw. The catch below
            // logs it, and the method returns null instead of crashing startup.
            return try {
                val source = this["search.notification.source"] as SearchNotificationSource
                val id = this["search.notification.id"] as Int
                val tag = getOrDefault("search.notification.tag", null) as? String
                val query = this["search.notification.query"] as? SearchQuery
                // A query takes precedence over an expose id. The result list is always opened
                // sorted by NEWEST, whatever sorting the query had.
                if (query != null) {
                    val hits = this["search.notification.hits"] as? Int
                    notificationIntentBuilder.ExposeResultRoute(
                        query.copy(sorting = Sorting.NEWEST), when (source) {
                            SearchNotificationSource.FULFILLMENT -> ResultListReferrer.SAVED_SEARCH_NOTIFICATION
                            SearchNotificationSource.LASTSEARCH -> ResultListReferrer.LAST_SEARCH_NOTIFICATION
                            SearchNotificationSource.PRICEDROP -> ResultListReferrer.PRICEDROP_NOTIFICATION
                        }, source, id, tag, hits
                    )
                } else {
                    val exposeId = this["search.notification.exposeId"] as? ExposeId
                    if (exposeId != null) {
                        // A missing or null flag counts as false. A non-Boolean value throws and
                        // ends up in the catch.
                        val openContact = (this["search.notification.expose.openContact"] ?: false) as Boolean
                        val makeFavorite = (this["search.notification.expose.makeFavorite"] ?: false) as Boolean
                        notificationIntentBuilder.ExposeResultRoute(
                            when (source) {
                                SearchNotificationSource.FULFILLMENT -> ExposeReferrer.Fulfillment.INSTANCE
                                SearchNotificationSource.LASTSEARCH -> ExposeReferrer.LastSearchNotification.INSTANCE
                                SearchNotificationSource.PRICEDROP -> ExposeReferrer.PricedropNotification.INSTANCE
                            }, exposeId, openContact, makeFavorite, source, id, tag
                        )
                    } else null
                }
            } catch (e: Exception) {
                Logger.e(e, "while starting app from last search notification! extras = $this")
                null
            }
        }

        val openScreenPath = extras["openscreen"]
        // Only a String value is used as a target; any other type, or no key, gives no open-screen
        // route.
        val openScreenRoute = if (openScreenPath is String) {
            openScreenRouteBuilder.getRouteForTarget(openScreenPath, extras)
        } else null
        val notificationRoute =
            if (extras.containsKey("search.notification.intent")) {
                extras.getSearchIntent()
            } else null
        // Priority order: APP_DISABLED forces the kill screen over everything else. If extras
        // carry both an openscreen target and a notification intent, the open-screen route wins.
        // Both candidate routes are still built first.
        val route =
            when {
                chameleon[ScoutConfig.APP_DISABLED] -> Navigation.Route.KillScreen
                openScreenRoute != null -> openScreenRoute
                notificationRoute != null -> notificationRoute
                else -> null
            }
        Logger.d("navigating to $route")
        if (route != null) {
            Logger.d("STARTUP - navigating to $route")
            // Top-level routes use the preset that saves state without restoring it. All other
            // routes use the default options.
            val navOptions =
                if (route.isTopLevelRoute) NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_SAVE_NO_RESTORE
                else NavOptionsPresets.DEFAULT
            navigator.navigate(route, navOptions)
        } else Logger.d("STARTUP - no navigating necessary")
    }
}
