/*
 * Hosts the search result list inside the search section of the bottom navigation. onCreate
 * inflates the layout, hands the activity to the ads manager, sets up navigation and puts
 * deep-link launch intents on the search back stack. Each resume passes this activity, its extras
 * and a consent requirement to the booting wrapper. Returning results either push a new query into
 * the list fragment's view model or show a contact toast, and newIntent stores the query and
 * referrer extras that onCreate reads.
 */
package at.is24.mobile.resultlist.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import at.is24.android.R
import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.booting.BootingActivity
import at.is24.mobile.booting.BootingFeature
import at.is24.mobile.booting.BootingServiceWrapperImpl
import at.is24.mobile.common.navigation.coordinators.ResultListCoordinator
import at.is24.mobile.common.extensions.intentExtra
import at.is24.mobile.common.extensions.intentExtraOrNull
import at.is24.mobile.contact.ContactFormFragment
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.navigation.ExposeCardNavigator
import at.is24.mobile.nav.bottomnavigation.BottomNavigableActivity
import at.is24.mobile.nav.bottomnavigation.RouterSection
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallSource
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.util.Toaster
import at.is24.mobile.util.toMap
import javax.inject.Inject

class ResultListActivity : BottomNavigableActivity(), CanHostLoginWall, BootingActivity {

    @Inject
    lateinit var adsManager: CachedAdsManager
    @Inject
    lateinit var navigator: ExposeCardNavigator
    @Inject
    override lateinit var bootingServiceWrapper: BootingServiceWrapperImpl
    /**
     * Starts false for each activity instance and is set to true only by postponeNavigation.
     */
    override var needToPostponeNavigation = false

    override val loginWallFragmentManager: FragmentManager = supportFragmentManager

    override fun navigate(intent: Intent) {
        // Opens the target inside the search section, so screens started from here stay on the
        // search tab's stack.
        bottomNavigation.startActivityInSection(this, RouterSection.SEARCH, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The coordinator decides whether this is a search form result; null means no new query,
        // and the list is left unchanged.
        val searchQueryResult = (navigator as ResultListCoordinator).getSearchFormSearchQueryResult(
            requestCode,
            resultCode,
            intent,
        )
        if (searchQueryResult != null) {
            (supportFragmentManager.findFragmentById(R.id.resultlist_fragment_container) as ResultListFragment)
                .viewModel
                .prepareWithSearch(searchQueryResult)
        }
        // request code of the contact form
        if (requestCode == 58695 && resultCode == Activity.RESULT_OK) {
            // A successful request that also added the listing to the shortlist shows the saved
            // message; any other successful one shows the sent message.
            val resId =
                if (ContactFormFragment.requestWasAddedToShortlist(intent)) {
                    R.string.expose_contact_favorite_saved
                } else {
                    R.string.expose_contact_send_msg
                }
            Toaster.show(this, resId, style = 2)
        }
    }

    override val routerSection = RouterSection.SEARCH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.resultlist_activity)

        adsManager.configureWithActivity(this)

        bottomNavigation.setupNavigation(this)

        // The referrer is null when the extra was never set, so only launches marked as deep links
        // add their intent to the search back stack.
        if (intent.referrer == ResultListReferrer.DEEP_LINK) {
            bottomNavigation.addIntentToBackStack(RouterSection.SEARCH, intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with an empty completion lambda, so nothing more happens here after
        // booting. The extras are converted to a map first.
        bootingServiceWrapper.performOnFirstActivityStart(
            activity = this,
            startupTasks = this,
            requiredFeatures = setOf(BootingFeature.CONSENT_INITIALIZED),
            bundleExtras = toMap(intent.extras),
        ) {}
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the back dispatcher, so it takes the same path as system back, and
        // returning true marks it handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun postponeNavigation() {
        needToPostponeNavigation = true
    }

    override fun showLoginWall(exposeId: String, source: LoginWallSource) {
        // The last argument selects the wall: false shows the login wall, and true (below) shows
        // the plus member wall.
        LoginWallFragment.show(this, exposeId, source, false)
    }

    override fun showPlusMemberWall(exposeId: String, source: LoginWallSource) {
        LoginWallFragment.show(this, exposeId, source, true)
    }

    companion object {

        /**
         * The keys are fully qualified names, so these extras cannot clash with extras that use
         * short keys.
         */
        private var Intent.searchQuery
            by intentExtra<SearchQuery>("at.is24.mobile.resultlist.ui.ResultListActivity.searchQuery")
        private var Intent.referrer
            by intentExtraOrNull<ResultListReferrer>("at.is24.mobile.resultlist.ui.ResultListActivity.referrer")

        fun newIntent(
            context: Context,
            searchQuery: SearchQuery,
            referrer: ResultListReferrer,
        ) = Intent(context, ResultListActivity::class.java).apply {
            this.searchQuery = searchQuery
            this.referrer = referrer
        }
    }
}
