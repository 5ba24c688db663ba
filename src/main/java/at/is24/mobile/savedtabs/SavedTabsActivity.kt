/*
 * Hosts a tabbed pager of saved content inside the bottom navigation's SAVED section. newIntent
 * writes two intent extras, a flag and a start page, and onCreate reads them back. The flag makes
 * onCreate add the intent to the section's back stack, and the page's ordinal selects the first
 * pager item. While the activity is started, a prompt-visibility flow toggles an indicator on the
 * saved-search tab. onActivityResult turns contact-form results into snackbars and search-form
 * results into a result-list navigation.
 */
package at.is24.mobile.savedtabs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.is24.android.R
import at.is24.mobile.common.navigation.coordinators.SavedCoordinator
import at.is24.mobile.common.extensions.intentExtra
import at.is24.mobile.contact.ContactFormFragment
import at.is24.mobile.nav.bottomnavigation.BottomNavigableActivity
import at.is24.mobile.nav.bottomnavigation.RouterSection
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptUseCase.PromptResult
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallSource
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.saved.databinding.SavedTabsActivityBinding
import at.is24.mobile.savedtabs.ui.SavedTabsPagerAdapter
import at.is24.mobile.util.SnackbarHelper
import at.is24.mobile.util.setSupportActionBar
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class SavedTabsActivity : BottomNavigableActivity(), CanHostLoginWall {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * the binding is only touched on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { SavedTabsActivityBinding.inflate(layoutInflater) }

    @Inject
    lateinit var navigator: SavedCoordinator

    @Inject
    lateinit var promptUseCase: SavedPromptUseCase

    override val routerSection = RouterSection.SAVED
    override val loginWallFragmentManager: FragmentManager = supportFragmentManager
    /**
     * Starts the intent within the SAVED section through the bottom navigation instead of a plain
     * startActivity.
     */
    override fun navigate(intent: Intent) { bottomNavigation.startActivityInSection(this, routerSection, intent) }

    /**
     * Only two request codes are handled, each only with RESULT_OK; any other code or result is
     * ignored after super runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 58695 && resultCode == Activity.RESULT_OK -> {
                // The snackbar text depends on whether the contact request also added the listing
                // to the shortlist.
                val addedToShortlist = ContactFormFragment.requestWasAddedToShortlist(data)
                if (addedToShortlist) {
                    SnackbarHelper.show(this, R.string.expose_contact_favorite_saved)
                } else {
                    SnackbarHelper.show(this, R.string.expose_contact_send_msg)
                }
            }

            requestCode == 20001 && resultCode == Activity.RESULT_OK -> {
                val query = navigator.getSearchFormSearchQueryResult(requestCode, resultCode, data)
                // A null query means nothing navigates.
                if (query != null) {
                    val referrer = if (requestCode == 20001) {
                        ResultListReferrer.SHORTLIST
                    } else {
                        ResultListReferrer.SAVED_SEARCHES
                    }
                    navigator.navigateToResultList(query, referrer)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar) { finish() }
        // Navigation is set up before the back-stack registration below reads navigationRouter.
        bottomNavigation.setupNavigation(this)

        // Opened from outside the bottom navigation: register this intent in the section's back stack
        if (intent.markAsStartedNotFromBottomNavigation) {
            bottomNavigation.navigationRouter.addIntentToBackStack(bottomNavigation.activity, routerSection, intent)
        }

        val pagerAdapter = SavedTabsPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // attach needs the pager's adapter to be set already, so the adapter is assigned first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> pagerAdapter.configureTab(this, tab, position) }.attach()

        // The enum ordinal is used as the pager position, so SavedTabsPage order must match the
        // adapter's tab order.
        binding.viewPager.currentItem = intent.page.ordinal

        // Shows or hides the prompt indicator on the saved searches tab while started
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a Numeric result shows the indicator; any other result hides it. If the tab
                // or image is missing, the safe calls skip the update.
                promptUseCase.observeVisibility().collectLatest {
                    (binding.tabLayout.getTabAt(SavedTabsPage.SAVED_SEARCH.ordinal)?.view?.findViewById<ImageView>(R.id.saved_tablayout_prompt))?.isVisible = it is PromptResult.Numeric
                }
            }
        }
    }

    override fun showLoginWall(exposeId: String, source: LoginWallSource) = LoginWallFragment.show(this, exposeId, source, false)

    /**
     * Same as showLoginWall, except the last argument is true, which marks the plus-member wall.
     */
    override fun showPlusMemberWall(exposeId: String, source: LoginWallSource) = LoginWallFragment.show(this, exposeId, source, true)

    companion object {
        // Extension properties stored as intent extras under these keys, written by newIntent and
        // read in onCreate.
        private var Intent.markAsStartedNotFromBottomNavigation: Boolean by intentExtra("SavedTabsActivity.extra.markAsStartedNotFromBottomNavigation")
        private var Intent.page: SavedTabsPage by intentExtra("SavedTabsActivity.extra.page")

        // By default the intent opens the saved-search page and skips back-stack registration.
        fun newIntent(context: Context, markAsStartedNotFromBottomNavigation: Boolean = false, pageToStart: SavedTabsPage = SavedTabsPage.SAVED_SEARCH): Intent {
            val intent = Intent(context, SavedTabsActivity::class.java)
            intent.markAsStartedNotFromBottomNavigation = markAsStartedNotFromBottomNavigation
            intent.page = pageToStart
            return intent
        }
    }
}
