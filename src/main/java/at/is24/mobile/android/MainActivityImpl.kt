/*
 * Hosts the app's main screen: it builds the whole navigation graph in code on the activity's
 * navigation controller, wires the bottom navigation bar to it, and reports how the app was
 * started. onCreate runs in a fixed order: it records the launch source only on a fresh start,
 * sets the layout, registers the store and URL navigators before building the graph that uses
 * them, installs the graph and passes the controller to the injected navigator, then either
 * switches to the kill screen or navigates to the route carried by the intent. Later intents
 * arrive in onNewIntent, which tries the controller's deep-link handling first and falls back to
 * the same initial-route navigation. Routing extras are removed from the stored intent after use.
 */
package at.is24.mobile.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.activity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.get
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import androidx.navigation.ui.NavigationUI
import at.is24.android.R
import at.is24.android.databinding.ActivityMainBinding
import at.is24.mobile.android.ui.activity.KillScreenActivity
import at.is24.mobile.booting.BootingReportingEvent
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.contacted.ui.ContactedFragment
import at.is24.mobile.controls.playground.ControlsPlaygroundActivity
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.home.HomeFragment
import at.is24.mobile.lastseen.LastSeenFragment
import at.is24.mobile.log.Logger
import at.is24.mobile.more.ConfigActivity
import at.is24.mobile.more.FeedbackActivity
import at.is24.mobile.more.LicenseTextActivity
import at.is24.mobile.more.MoreFragment
import at.is24.mobile.more.NotificationSettingsActivity
import at.is24.mobile.more.TrackingInfoActivity
import at.is24.mobile.more.subscreens.AccountSettingsFragment
import at.is24.mobile.more.subscreens.ContactSettingsFragment
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NavGraphArgumentLambda
import at.is24.mobile.nav.NavOptionsPresets
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.bottomnavigation.BottomNavigation
import at.is24.mobile.nav.createDeeplinks
import at.is24.mobile.nav.customdestinations.StoreNavigationProvider
import at.is24.mobile.nav.customdestinations.UrlNavigationProvider
import at.is24.mobile.nav.customdestinations.WebPageDestination
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.nav.navigate as navigateRoute
import at.is24.mobile.offer.OfferFragment
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.profile.plus.PlusMembershipFragment
import at.is24.mobile.profile.ui.EditLoginDataFragment
import at.is24.mobile.profile.ui.MyProfileFragment
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import at.is24.mobile.resultlist.regionaldeeplink.RegionalUrlDeeplinkLoadingFragment
import at.is24.mobile.resultlist.ui.ResultListFragment
import at.is24.mobile.savedtabs.SavedTabsFragment
import at.is24.mobile.searchform.SearchFormFragment
import at.is24.mobile.ui.util.SnackBarHelper
import at.is24.mobile.webview.SimpleWebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valmelix.chameleon.Chameleon
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Main activity that also hosts the login and plus-membership walls, exposing its support fragment
 * manager to the CanHostLoginWall contract.
 */
class MainActivityImpl: MainActivity(), CanHostLoginWall {

    companion object {
        /**
         * Builds an explicit intent for this activity and stores the optional route on it;
         * onCreate navigates only when the route read back from the intent is non-null.
         */
        fun createLaunchIntent(context: Context, route: Navigation.Route?): Intent =
            Intent(context, MainActivityImpl::class.java)
                .apply {
                    initialRoute = route
                }
    }
    /**
     * NONE mode skips locking, so the binding must only be read on the main thread; setContentView
     * in onCreate is its first use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Looked up lazily from the NavHostFragment in the layout, so it must not be read before
     * setContentView has attached that fragment, or the cast to NavHostFragment throws.
     */
    val navController: NavHostController  by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_controller_fragment_id) as NavHostFragment
        navHostFragment.navController as NavHostController
    }

    /**
     * Removing the extras changes the current intent object, and setIntent stores that same
     * instance again, so later reads of intent in this activity no longer see either routing
     * extra.
     */
    fun clearNavigationIntentExtras() {
        Logger.d("clearing routing Extras for next intent call")
        intent.removeExtra("initial_route_with_bundle")
        intent.removeExtra("search.notification.intent")
        setIntent(intent)
    }

    /**
     * Set when the activity is constructed and holds its support fragment manager.
     */
    override val loginWallFragmentManager: FragmentManager = supportFragmentManager

    /**
     * Chooses NavOptions by route kind: a top-level route uses the preset that switches between
     * top-level stacks without restoring their saved state, and any other route uses the default
     * preset. The routing extras are cleared afterwards.
     */
    fun navigateToInitialRoute(it: Navigation.Route) {
        Logger.d("Navigating to initial route $it")
        val options = if (it.isTopLevelRoute) NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_SAVE_NO_RESTORE else NavOptionsPresets.DEFAULT
        // The app's extension: the controller's own navigate(route: T) would take the route as a serializable type.
        navController.navigateRoute(it, options)
        clearNavigationIntentExtras()
    }

    /**
     * Config source; onCreate reads the APP_DISABLED flag from it before any navigation.
     */
    @Inject
    lateinit var chameleon: Chameleon

    /**
     * Supplies the labels of the top-level fragment destinations while the graph is built.
     */
    @Inject
    lateinit var stringResource: StringResourceLoaderImpl

    /**
     * Supplies the bottom bar routes and handles item selection, item setup and user-status
     * refresh.
     */
    @Inject
    lateinit var bottomNavigation: BottomNavigation

    /**
     * Receives navController only once the graph is set, so navigation requested through it
     * targets this activity's graph.
     */
    @Inject
    lateinit var navigator: NavigatorImpl

    /**
     * Receives one screen-view event for each destination change.
     */
    @Inject
    lateinit var firebaseScreenViewReporter: FirebaseScreenViewReporter

    /**
     * Provides the reporting sink, the route builder and the push-topic parameters used to record
     * the launch source.
     */
    @Inject
    lateinit var appStartupReporter: AppStartupReporter

    /**
     * Its user-status flow triggers bottom bar refreshes.
     */
    @Inject
    lateinit var userFeatureAllowanceChecker: UserFeatureAllowanceChecker

    /**
     * Same fragment as the plus wall. Only the requirePlusMembership flag differs.
     */
    override fun showLoginWall(expose: BaseExpose, source: LoginWallSource) {
        LoginWallFragment.show(this, expose, source, requirePlusMembership = false)
    }

    override fun showPlusMemberWall(expose: BaseExpose, source: LoginWallSource) {
        LoginWallFragment.show(this, expose, source, requirePlusMembership = true)
    }

    /**
     * enableEdgeToEdge runs before super.onCreate so the window is set up to draw behind the
     * system bars before any content exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        Logger.d("onCreate: $intent")
        // The flattened extras decide which launch-source branch below applies.
        val extrasMap = intent.extras.toMap()
        val uri = intent.data

        val reporting = appStartupReporter.reporting
        Logger.i("reportAppStart: $extrasMap")
        // Launch tracking runs only when savedInstanceState is null, so a recreated activity does
        // not report another app start. Without a URI, the extras are checked in order and the
        // first matching key wins; with a URI, the launch counts as a deep link unless the URI
        // contains /regional/, and because the when has no else, regional links send no start
        // event here.
        if (savedInstanceState == null) when {
            uri == null -> when {
                extrasMap.containsKey("openscreen") -> {
                    // The cast assumes the openscreen value is a String; any other type throws
                    // ClassCastException during startup.
                    val trackingId = extrasMap["openscreen"] as String
                    Logger.i("trackLaunchFromReengagementPushNotification: $trackingId")
                    val event = BootingReportingEvent.START_APP_PUSHNOTIFICATION.copy(
                        mainLabel = trackingId,
                        subLabel = "user_reengagement",
                        pushCampaign = "notification_firebase_cloud_message",
                        screenName = trackingId
                    ).addParam("ga_cd_deeplink_url", "openscreen://$trackingId")
                    appStartupReporter.appendPushTopicParametersToEvent(event, "user_reengagement")
                    Logger.i("reportAppStart: openscreen://$trackingId ")
                    reporting.trackEvent(event)
                }

                // Search-notification launches match here and send no start event, and matching
                // first also keeps the welcome, reengagement and launcher branches below from
                // firing.
                extrasMap.containsKey("search.notification.source") ||
                    extrasMap.containsKey("search.notification.tag") -> {
                    // search notification
                }

                // Tested with != null rather than containsKey, so a key whose value is null falls
                // through to later branches; a type of a gives notification_welcome_a as both
                // sub-label and campaign.
                extrasMap["override.app.start.from.local.welcome.notification.type"] != null -> {
                    val trackingId = extrasMap["override.app.start.from.local.welcome.notification.type"] as String
                    Logger.i("trackLaunchFromLocalWelcomeNotification: $trackingId")
                    reporting.trackEvent(
                        BootingReportingEvent.START_APP_PUSHNOTIFICATION
                            .copy(subLabel = "notification_welcome_$trackingId",
                                pushCampaign = "notification_welcome_$trackingId",
                                screenName = "homescreen"
                            )
                    )
                }

                // Only a non-null value counts here; its content is never read.
                extrasMap["override.app.start.from.local.reengagement.notification"] != null -> {
                    Logger.i("trackLaunchFromLocalReengagementNotification: ")
                    reporting.trackEvent(
                        BootingReportingEvent.START_APP_PUSHNOTIFICATION
                            .copy(subLabel = "notification_reengagement",
                                pushCampaign = "notification_reengagement",
                                screenName = "homescreen"
                            )
                    )
                }

                else -> {
                    // Fallback for a start with none of the known extras, reported as a launcher
                    // start on the home screen.
                    Logger.d("trackLaunchFromLaunchButton: ")

                    reporting.trackEvent(
                        BootingReportingEvent.APP_START_BASE
                            .copy(action = "launchbutton",
                                pushCampaign = "launchbutton",
                                screenName = "homescreen"
                            )
                    )
                }
            }

            (!uri.toString().contains("/regional/")) -> {
                // Reached only when a URI is present and contains no /regional/ part.
                Logger.i("trackLaunchFromDeeplink: $uri")

                // The last path segment is the screen candidate; a URI with no path segments gives
                // null.
                val screenName = uri
                    .pathSegments
                    .lastOrNull()

                // For /screen/ links the reported screen is the route the route builder resolves
                // for that last segment with no arguments; any other link, or one with no segment,
                // reports the raw path, which may itself be null.
                val path = if (uri.toString().contains("/screen/") && screenName != null) {
                    val genericRoute = appStartupReporter.routeBuilder.getRouteForTarget(screenName, emptyMap())
                    genericRoute.route
                } else uri.path

                reporting.trackEvent(
                    BootingReportingEvent.START_APP_DEEPLINK.copy(
                        subLabel = uri.toString(),
                        screenName = path
                    )
                )
            }
        }

        // The layout must be set before navController is first read below, because the lazy lookup
        // needs the NavHostFragment in this layout.
        setContentView(binding.root)

        // Each emitted pair updates both system bar appearances through systemBarsAreLight, with
        // this activity as lifecycle owner.
        StatusBarColorStatus.systemBarsAreLight.observe(this, ::systemBarsAreLight)

        val navView: BottomNavigationView = binding.navView

        with(navController) {
            // The custom navigators are registered before the graph is built, because the store
            // and web-page destinations below fetch them from the provider by class.
            navigatorProvider.addNavigator(StoreNavigationProvider(this@MainActivityImpl))
            navigatorProvider.addNavigator(UrlNavigationProvider(this@MainActivityImpl))

            // The root graph starts at the home route. Each top-level section is a nested graph
            // whose start fragment carries the deep links and the label.
            val navGraph = navigatorProvider.navigation(startDestination = Navigation.Route.Home.route) {
                navigation(startDestination = "homescreen", route = Navigation.Route.Home.route) {
                    fragment<HomeFragment>("homescreen") {
                        createDeeplinks(Navigation.Route.Home)
                        label = stringResource.getString(R.string.navigation_home)
                    }
                }

                // The search form is a dialog destination, so it is shown over the current screen
                // instead of replacing it.
                dialog<SearchFormFragment>(Navigation.Route.SearchForm.route) {
                    createDeeplinks(Navigation.Route.SearchForm)
                }

                navigation(startDestination = "searchscreen", route = Navigation.Route.Resultlist.route) {
                    fragment<ResultListFragment>("searchscreen") {
                        createDeeplinks(Navigation.Route.Resultlist)
                        label = stringResource.getString(R.string.navigation_search)
                    }
                }

                navigation(startDestination = "savedscreen", route = Navigation.Route.Saved.route) {
                    fragment<SavedTabsFragment>("savedscreen") {
                        createDeeplinks(Navigation.Route.Saved)
                        label = stringResource.getString(R.string.navigation_saved)
                        // startPage is optional for the saved screen and may be null.
                        argument("startPage") {
                            type = NavType.StringType
                            nullable = true
                        }
                    }
                }

                navigation(startDestination = "offerscreen", route = Navigation.Route.Offer.route) {
                    fragment<OfferFragment>("offerscreen") {
                        createDeeplinks(Navigation.Route.Offer)
                        label = stringResource.getString(R.string.navigation_offer)
                        // Offer's startPage comes from a shared argument definition, unlike the
                        // inline one used for saved.
                        argument("startPage", NavGraphArgumentLambda.PRIVATE_OFFER_ARGUMENT)
                    }
                }

                // Needs a string exposeId and has no deep links of its own; expose deep links go
                // to ExposeViaDeeplink inside the last-seen section.
                activity(Navigation.Route.Expose.route) {
                    activityClass = ExposeActivity::class
                    argument("exposeId") {
                        type = NavType.StringType
                    }
                }

                activity(Navigation.Route.ExposeChildren.route) {
                    activityClass = ExposeChildrenActivity::class
                    createDeeplinks(Navigation.Route.ExposeChildren)
                    argument("exposeId") {
                        type = NavType.StringType
                    }
                }

                navigation(startDestination = "morescreen", route = Navigation.Route.More.route) {
                    fragment<MoreFragment>("morescreen") {
                        createDeeplinks(Navigation.Route.More)
                        label = stringResource.getString(R.string.navigation_scoutmanager)
                    }

                    // Last-seen is nested inside the more section, so its expose deep-link
                    // destination has both graphs as parents.
                    navigation(startDestination = "lastseenscreen", route = Navigation.Route.LastSeen.route) {
                        fragment<LastSeenFragment>("lastseenscreen") {
                            createDeeplinks(Navigation.Route.LastSeen)
                        }
                        activity(Navigation.Route.ExposeViaDeeplink.route) {
                            activityClass = ExposeActivity::class
                            createDeeplinks(Navigation.Route.ExposeViaDeeplink)
                            argument("exposeId") {
                                type = NavType.StringType
                            }
                        }
                    }
                    fragment<ContactedFragment>(Navigation.Route.Contacted.route) {
                        createDeeplinks(Navigation.Route.Contacted)
                    }
                    fragment<MyProfileFragment>(Navigation.Route.MyProfile.route) {
                        createDeeplinks(Navigation.Route.MyProfile)
                    }
                    fragment<AccountSettingsFragment>(Navigation.Route.AccountSettings.route) {
                        createDeeplinks(Navigation.Route.AccountSettings)
                    }
                    fragment<PlusMembershipFragment>(Navigation.Route.PlusMembership.route) {
                        createDeeplinks(Navigation.Route.PlusMembership)
                    }
                    fragment<ContactSettingsFragment>(Navigation.Route.ContactSettings.route) {
                        createDeeplinks(Navigation.Route.ContactSettings)
                    }
                    fragment<EditLoginDataFragment>(Navigation.Route.EditLoginData.route) {
                        createDeeplinks(Navigation.Route.EditLoginData)
                    }

                    activity(Navigation.Route.MortgageCalc.route) {
                        activityClass = MortgageCalculatorComposeActivity::class
                        createDeeplinks(Navigation.Route.MortgageCalc)
                    }

                    // This and the following more-section activities get no deep links and are
                    // reached by route only.
                    activity(Navigation.Route.TrackingInfo.route) {
                        activityClass = TrackingInfoActivity::class
                    }

                    activity(Navigation.Route.Feedback.route) {
                        activityClass = FeedbackActivity::class
                    }

                    activity(Navigation.Route.PushNotificationSettings.route) {
                        activityClass = NotificationSettingsActivity::class
                    }

                    activity(Navigation.Route.ThirdPartyLicenses.route) {
                        activityClass = LicenseTextActivity::class
                    }

                    activity(Navigation.Route.OfferWebView.route) {
                        activityClass = MyListingWebViewActivity::class
                    }

                    activity(Navigation.Route.ChameleonConfig.route) {
                        activityClass = ConfigActivity::class
                    }

                    activity(Navigation.Route.ComponentsViewer.route) {
                        activityClass = ControlsPlaygroundActivity::class
                    }
                }
                // Onboarding and the kill screen sit at the root with deep links of their own.
                activity(Navigation.Route.Onboarding.route) {
                    activityClass = IntroductionActivity::class
                    createDeeplinks(Navigation.Route.Onboarding)
                }
                activity(Navigation.Route.KillScreen.route) {
                    activityClass = KillScreenActivity::class
                    createDeeplinks(Navigation.Route.KillScreen)
                }
                // The web view and the contact form are root activities reached by route only.
                activity(Navigation.Route.WebView.route) {
                    activityClass = SimpleWebViewActivity::class
                }
                activity(Navigation.Route.ContactForm.route) {
                    activityClass = ContactActivity::class
                }
                // Built by hand because it uses the custom store navigator; it matches both listed
                // store URIs.
                addDestination(
                    StoreNavigationProvider.Destination(provider[StoreNavigationProvider::class]).apply {
                        label = "StoreNavigationRoute"
                        route = Navigation.Route.Store.route
                        addDeepLink(NavDeepLink("is24at://screen/store"))
                        addDeepLink(NavDeepLink("is24at://store"))
                    }
                )
                addDestination(
                    WebPageDestination(provider[UrlNavigationProvider::class]).apply {
                        label = "WebPageDestination"
                        route = "openUrl"
                    }
                )
                // Regional URLs resolve through this loading screen; those launches were left out
                // of start tracking above.
                navigation(startDestination = "regionalloadingscreen", route = Navigation.Route.RegionalUrlLoading.route) {
                    fragment<RegionalUrlDeeplinkLoadingFragment>("regionalloadingscreen") {
                        createDeeplinks(Navigation.Route.RegionalUrlLoading)
                    }
                }
            }
            // Setting the graph on a fresh controller also lets it handle a deep link in the
            // launch intent. The navigator gets the controller only after that, so it never holds
            // one without a graph.
            graph = navGraph
            navigator.controller = navController
        }

        // When the flag is set, the activity starts the kill screen, finishes and returns, so the
        // bottom bar, the listeners and the crash notice below are never set up.
        if (chameleon[ScoutConfig.APP_DISABLED]) {
            startActivity(Intent(this@MainActivityImpl, KillScreenActivity::class.java))
            finish()
            return
        } else {
            // Only a non-null route triggers navigation; otherwise the start destination, or a
            // deep link the graph already handled, stays in place.
            intent.initialRoute.let { initialRoute ->
                if (initialRoute != null) {
                    navigateToInitialRoute(initialRoute)
                }
            }
        }

        // Adds one menu item for each route that has both an icon and a label, using the
        // destination's node id as item id so setupWithNavController can match items to
        // destinations. A route missing from the graph throws IllegalArgumentException and ends
        // onCreate.
        for (route in bottomNavigation.bottomNavigationRoutes) {
            if (route.navigationIconResId == null || route.navigationLabelId == null) { continue }
            val node = navController.graph.let { graph ->
                graph.findNode(route.route)
                    ?: throw IllegalArgumentException("No destination for ${route.route} was found in $graph")
            }
            navView.menu.add(Menu.NONE, node.id, Menu.NONE, route.navigationLabelId)
                .setIcon(this@MainActivityImpl.getDrawable(route.navigationIconResId))
        }

        // Must run after the items exist. The selection listener set next replaces the one
        // installed here, so taps go through bottomNavigation, and the empty reselect listener
        // makes a second tap on the current item do nothing.
        NavigationUI.setupWithNavController(navView, navController)
        navView.setOnItemReselectedListener { }
        navView.setOnItemSelectedListener { item ->
            bottomNavigation.onNavigationItemSelected(item, navController)
        }
        // Launched in the lifecycle scope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            bottomNavigation.setUpBottomNavigationItems(navController, this@MainActivityImpl, navView)
        }

        lifecycleScope.launch {
            // Logs the whole back stack on each change, one entry per line, for as long as the
            // activity exists.
            navController.currentBackStack.collect { backStack ->
                Logger.d("NAV - currentBackStack: ${backStack.map { "\n# $it" }} ")
            }
        }

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least started; each
            // emission refreshes the bar items.
            userFeatureAllowanceChecker
                .userStatusChangedFlow()
                .flowWithLifecycle(lifecycle)
                .collect {
                    bottomNavigation.onUserStatusChanged(navView)
                }
        }

        // Reports a screen view on each destination change with the route as screen name; a
        // destination without a route is reported as the text null.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            Logger.d("### Navigating to $destination with args $arguments")
            firebaseScreenViewReporter
                .trackScreenViewEvent(screenName = destination.route.toString(), screenClass = "MainActivityImpl")
        }

        val launchIntent: Intent? = intent
        // A relaunch carrying from_app_crash shows the crash snackbar; the flag is removed first
        // so a later read of this intent does not show it again.
        if (launchIntent != null && launchIntent.getBooleanExtra("from_app_crash", false)) {
            launchIntent.removeExtra("from_app_crash")
            SnackBarHelper.show(this, R.string.home_app_crashed_snackbar_notification, 1, 2)
        }

        // Runs even when no initial route was navigated, so the routing extras never outlive
        // onCreate on this intent.
        clearNavigationIntentExtras()
    }

    /**
     * The first value sets the status bar and the second the navigation bar; true means light bars
     * drawn with dark icons.
     */
    private fun systemBarsAreLight(areLight: Pair<Boolean, Boolean>) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = areLight.first
            isAppearanceLightNavigationBars = areLight.second
        }
    }

    /**
     * Called for an activity that already exists. The new intent is not passed to setIntent, so
     * intent elsewhere, including in clearNavigationIntentExtras, still means the original one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d("Navigation - onNewIntent: $intent")
        Logger.d("Navigation - onNewIntent.data: ${intent.data}")
        val handled: Boolean

        // otherwise, set init route as target
        handled = navController.handleDeepLink(intent)
        // The initial route is tried only when handleDeepLink returns false, so an intent with
        // both a matching deep link and a route follows the deep link.
        if (!handled) {
            Logger.d("newIntent not handled by NavController")
            intent.initialRoute?.let { initialRoute ->
                navigateToInitialRoute(initialRoute)
            }
        }

        // The same crash notice as in onCreate, read from the new intent.
        if (intent.getBooleanExtra("from_app_crash", false)) {
            intent.removeExtra("from_app_crash")
            SnackBarHelper.show(this, R.string.home_app_crashed_snackbar_notification, 1, 2)
        }
    }

}
