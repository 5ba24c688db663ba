/*
 * Home screen activity for the search section of the bottom navigation. onCreate hands startup to
 * the booting wrapper, which requires consent to be initialized, then wires the search button,
 * permission launcher, view model and a Compose tree from fields that must be assigned before it
 * runs. The view model's data job is restarted on each resume and cancelled on pause, while its
 * observers and scope are released in onDestroy. Deferred navigation is flagged by
 * postponeNavigation, and triggerNavigationIfPostponed is called from the booting callback and
 * from onResume. Branch sessions start in onStart, either at once or after the first consent value
 * arrives.
 */
package at.is24.mobile.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import at.is24.android.R
import at.is24.mobile.android.libcompose.StableHolder
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.booting.BootingActivity
import at.is24.mobile.booting.BootingFeature
import at.is24.mobile.booting.BootingServiceWrapperImpl
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.extensions.intentExtraOrNull
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingViewEvent
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.deeplink.AppDeepLink
import at.is24.mobile.deeplink.WebDeepLink
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.home.databinding.HomeActivityBinding
import at.is24.mobile.home.insertion.InsertionPresenter
import at.is24.mobile.home.nearby.NearbyPropertiesHelper
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.bottomnavigation.BottomNavigableActivity
import at.is24.mobile.nav.bottomnavigation.RouterSection
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.reporting.tcf.Vendor
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import com.google.android.material.snackbar.Snackbar
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeActivity : BottomNavigableActivity(), BootingActivity {

    /**
     * Set to true by postponeNavigation; nothing in this class sets it back to false.
     */
    override var needToPostponeNavigation: Boolean = false

    /**
     * The network observer dismisses it through a null-safe call, so a null value there does
     * nothing.
     */
    var noNetworkSnackbar: Snackbar? = null

    override val routerSection = RouterSection.SEARCH

    /**
     * These lateinit fields are read in onCreate, so they must be assigned before it runs or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var backgroundDispatcherProvider: BackgroundDispatcherProvider
    override lateinit var bootingServiceWrapper: BootingServiceWrapperImpl

    lateinit var exposeService: ExposeService
    internal lateinit var homeNavigation: HomeView.Navigation
    lateinit var imageLoader: ImageLoader
    lateinit var insertionPresenter: InsertionPresenter
    lateinit var nearbyPropertiesHelper: NearbyPropertiesHelper
    lateinit var reporting: Reporting
    val binding by viewBinding(HomeActivityBinding::bind)
    /**
     * Resolves to lifecycleScope, so coroutines launched through it, like the one in
     * onSearchClicked, are cancelled when the activity is destroyed.
     */
    val scope: CoroutineScope by lazy { lifecycleScope }
    lateinit var searchService: SearchService
    lateinit var userFeatureAllowanceChecker: UserFeatureAllowanceChecker
    internal lateinit var model: HomeViewModel

    /**
     * Starting the intent through the bottom navigation keeps the target inside the SEARCH
     * section.
     */
    override fun navigate(intent: Intent) {
        bottomNavigation.startActivityInSection(this, routerSection, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read once here, and the same map goes to the booting wrapper and to its
        // completion lambda.
        val premapExtras = intent.extras.toMap()
        bootingServiceWrapper
            .performOnFirstActivityStart(
                this,
                this,
                setOf(BootingFeature.CONSENT_INITIALIZED),
                premapExtras,
            ) {
                triggerNavigationIfPostponed(premapExtras)
            }

        // The content view is set before setupNavigation and before any other use of binding.
        setContentView(binding.root)
        bottomNavigation.setupNavigation(this)

        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
        )
        // statusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which
        // is why the flag is added first.
        window.statusBarColor = Color.TRANSPARENT

        binding.homeSearch.onDebouncedClick(::onSearchClicked)

        // Events put into the intent by startFromNotificationIntent are tracked here; without that
        // extra nothing is tracked.
        intent.startReportingEvents
            ?.forEach { reporting.trackEvent(it) }

        nearbyPropertiesHelper.apply {
            navigation = homeNavigation
            activity = this@HomeActivity
            // registerForActivityResult has to be called before the activity is started, which is
            // why the launcher is created in onCreate.
            requestPermissionLauncher =
                this@HomeActivity.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                    ::onPermissionResult,
                )
        }

        // The helper is wired up first because it is passed in as the location provider; event
        // navigation goes through safelyNavigateSearchResults, which ignores null queries.
        model.initialize(
            locationProvider = nearbyPropertiesHelper,
            onEventNavigation = ::safelyNavigateSearchResults,
        )

        model.networkStatus.observe(this) { networkOK ->
            if (networkOK) {
                noNetworkSnackbar?.dismiss()
            } else {
                showNoNetworkSnackbar()
            }
        }
        // The extra is removed once handled, so this intent no longer carries it.
        if (intent != null && intent.getBooleanExtra("from_app_crash", false)) {
            intent.removeExtra("from_app_crash")
            Snackbar
                .make(binding.root, R.string.home_app_crashed_snackbar_notification, Snackbar.LENGTH_LONG)
                .show()
        }
        binding.composeRoot.apply {
            setContent {
                CosmaTheme {
                    // remember keeps the same holder instances across recompositions.
                    val exposeServiceHolder = remember { StableHolder(exposeService) }
                    val imageLoaderHolder = remember { StableHolder(imageLoader) }
                    HomeContentComposable(
                        exposeService = exposeServiceHolder,
                        userFeatureAllowanceChecker = userFeatureAllowanceChecker,
                        imageLoader = imageLoaderHolder,
                        navigation = homeNavigation,
                        model = model,
                        nearbyPropertiesPresenter = nearbyPropertiesHelper,
                        insertionPresenter = insertionPresenter,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        Logger.i("debug release")
        // Observers on these LiveData fields are removed and the model's scope is cancelled before
        // super.onDestroy runs.
        model.let {
            it.liveTopSearchResults.removeObservers(this)
            it.liveLastSearchResults.removeObservers(this)
            it.topCarousel.removeObservers(this)
            it.lastSearchCarousel.removeObservers(this)
            it.nearbyCarousel.removeObservers(this)
            it.savedCarousel1.removeObservers(this)
            it.savedCarousel2.removeObservers(this)
            it.scope.cancel()
        }
        // Clearing the listener means the helper holds no callback after the activity is
        // destroyed.
        nearbyPropertiesHelper.locationEnabledListener = null
        super.onDestroy()
    }

    override fun onPause() {
        Logger.i("debug onPause")
        // Pairs with onResume, so the load job only runs while the activity is resumed.
        model.loadAndObserveDataJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        model.apply {
            Logger.i("debug onResume")
            // Inside apply, scope resolves to model.scope rather than the activity's scope, so the
            // job is cancelled by onDestroy as well; cancelling first ensures at most one load job
            // runs from this activity.
            loadAndObserveDataJob?.cancel()
            loadAndObserveDataJob =
                scope.launch {
                    loadAndObserveData()
                }
            reporting.trackEvent(ReportingViewEvent("homescreen", emptyMap()))
        }
        // Uses the extras of the current intent, not the snapshot taken in onCreate.
        triggerNavigationIfPostponed(intent.extras.toMap())
    }

    override fun onStart() {
        super.onStart()
        val branchIoWrapper = bootingServiceWrapper.branchIoWrapper
        // With consent already given the session starts at once; otherwise Branch is told to
        // expect a delayed initialization.
        if (branchIoWrapper.tracking.enabled(Vendor.BranchIo)) {
            Logger.d("Branch.IO tracking enabled -> starting session immediately")
            branchIoWrapper.startBranchSession(this)
        } else {
            Logger.d("waiting for consent before starting branch.io session")
            Branch.expectDelayedSessionInitialization(true)
            this.lifecycleScope
                .withErrorLogger("Could not observe VendorConsent for BranchIO")
                .launch {
                    // first() finishes after one value; if that value is false, no session is
                    // started during this onStart.
                    branchIoWrapper.tracking
                        .consentFlow(Vendor.BranchIo)
                        .first()
                        .also { consented ->
                            if (consented) {
                                branchIoWrapper.startBranchSession(this@HomeActivity)
                            }
                        }
                }
        }
    }

    override fun postponeNavigation() {
        needToPostponeNavigation = true
    }

    private fun onSearchClicked(view: View) {
        reporting.trackEvent(FirebaseReportingEvent("homescreen_startsearch_clicked"))

        // getLastSearch runs in a coroutine; if a last search exists, its query opens the results
        // list, and otherwise the focused search form opens.
        scope.launch {
            val searchData = searchService.getLastSearch()

            Logger.i("got previous searches: $searchData")
            when {
                searchData != null -> {
                    safelyNavigateSearchResults(
                        query = searchData.searchQuery,
                    )
                }

                else -> {
                    homeNavigation.navigateToFocusedSearchForm()
                }
            }
        }
    }

    /**
     * A null query only logs a warning, so no navigation happens.
     */
    private fun safelyNavigateSearchResults(
        query: SearchQuery?,
    ) {
        if (query != null) {
            homeNavigation.navigateToResults(query, ResultListReferrer.HOME_SCREEN)
        } else {
            Logger.w("Cannot navigate safelyNavigateSavedSearch")
        }
    }

    /**
     * The deep link annotations map these paths to this builder; FLAG_ACTIVITY_NEW_TASK is needed
     * because the context may not be an activity.
     */
    object DeepLinkIntents {

        @JvmStatic
        @AppDeepLink("/app/android", "/app")
        @WebDeepLink("/app/android")
        fun startFromDeepLink(context: Context): Intent =
            Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }

    companion object {

        /**
         * Stores the events in an intent extra under the given key; it is null when the extra is
         * absent.
         */
        private var Intent.startReportingEvents: List<Reporting.Event>?
            by intentExtraOrNull("startUpReportingEvent")

        /**
         * replaceTask wins over newTask. newIntent(ctx) uses the default newTask = true, giving
         * CLEAR_TOP, NEW_TASK and CLEAR_TASK, so the task is rebuilt. With replaceTask = true it
         * gets CLEAR_TOP and SINGLE_TOP, which reuses an existing instance on top. With both false
         * it gets no flags.
         */
        fun newIntent(
            context: Context,
            replaceTask: Boolean = false,
            newTask: Boolean = true,
        ): Intent =
            Intent(context, HomeActivity::class.java)
                .let { intent ->
                    if (replaceTask) {
                        intent
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    } else if (newTask) {
                        intent
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    } else {
                        // backstack and top activity
                        intent
                    }
                }

        /**
         * newTask = true with replaceTask left false clears the task; the events are read back and
         * tracked in onCreate.
         */
        fun startFromNotificationIntent(
            context: Application,
            vararg events: Reporting.Event,
        ): Intent =
            newIntent(context, newTask = true).also { intent ->
                intent.startReportingEvents = events.toList()
            }
    }
}
