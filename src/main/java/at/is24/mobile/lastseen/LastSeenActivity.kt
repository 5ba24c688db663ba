/*
 * Shows the user's recently viewed listings as a Compose list, embedded in a view-binding layout
 * inside the bottom navigation's SCOUTMANAGER section. The view model publishes items and view
 * state as LiveData. The composition observes both and passes them, with a fixed widget config and
 * the interactions object, to CrossfadeContent. Card actions go back to the view model or to its
 * navigator, which the code casts to ResultListCoordinator. The activity also hosts the login and
 * plus-member walls through LoginWallFragment.
 */
package at.is24.mobile.lastseen

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.navigation.coordinators.ResultListCoordinator
import at.is24.mobile.common.reporting.ReportingPageSourceType
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.composables.ListingItemInteractions
import at.is24.mobile.expose.composables.localprovider.LocalImageLoader
import at.is24.mobile.expose.composables.localprovider.LocalListingDesignVariant
import at.is24.mobile.expose.composables.localprovider.LocalUserFeatures
import at.is24.mobile.expose.config.ListingDesignConfig
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.lastseen.databinding.LastseenActivityBinding
import at.is24.mobile.nav.bottomnavigation.BottomNavigableActivity
import at.is24.mobile.nav.bottomnavigation.RouterSection
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallSource
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import com.valmelix.chameleon.Chameleon
import com.skydoves.landscapist.glide.LocalGlideRequestManager
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class LastSeenActivity : BottomNavigableActivity(), CanHostLoginWall {

    @Inject lateinit var userFeatureAllowanceChecker: UserFeatureAllowanceChecker
    @Inject lateinit var factory: ViewModelFactory
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var chameleon: Chameleon

    override val routerSection: RouterSection = RouterSection.SCOUTMANAGER

    /**
     * The factory is an injected lateinit, so this delegate must not be read before injection has
     * run; it resolves on first access.
     */
    private val viewModel: LastSeenViewModel by viewModels { factory }
    /**
     * Inflated on first access, without synchronisation, so it must only be touched on the main
     * thread; setContentView in onCreate is its first use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LastseenActivityBinding.inflate(layoutInflater) }

    override fun navigate(intent: Intent) = bottomNavigation.startActivityInSection(this, routerSection, intent)

    /**
     * Navigates only when the coordinator extracts a search query from this result; a null query
     * means the result came from elsewhere and nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        with(viewModel.navigator as ResultListCoordinator) {
            getSearchFormSearchQueryResult(requestCode, resultCode, data)?.let {
                navigateToResultList(it, ResultListReferrer.HISTORY)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBarAsUp(binding.toolbar)
        bottomNavigation.setupNavigation(this)
        with(binding.composeListings) {
            // Ties disposal of the composition to the lifecycle of the view tree rather than to
            // detaching the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Built once per onCreate, outside setContent, so recompositions reuse the same
            // instance.
            val listingWidgetConfig = ListingWidgetConfig(true, true, false, false)
            setContent {
                // These locals are visible to all of CrossfadeContent; the Glide cast throws if
                // the injected loader is not a GlideImageLoader.
                CompositionLocalProvider(
                    LocalUserFeatures provides userFeatureAllowanceChecker,
                    LocalImageLoader provides imageLoader,
                    LocalGlideRequestManager provides (imageLoader as GlideImageLoader).glide,
                    LocalListingDesignVariant provides chameleon.get(ListingDesignConfig),
                ) {
                    // Each State holds null until its LiveData first emits, so CrossfadeContent
                    // must handle a missing value.
                    val items = viewModel.items.observeAsState()
                    val uiState = viewModel.viewState.observeAsState()
                    CosmaTheme {
                        CrossfadeContent(listingWidgetConfig, listingsInteractions, uiState, items)
                    }
                }
            }
        }
    }

    /**
     * Built when the activity is constructed, but the view model is only reached when a callback
     * fires, after onCreate has created it.
     */
    private val listingsInteractions = object : ListingItemInteractions {
        override fun onContactClicked(listing: Listing) {
            viewModel.onContactClicked(listing.id, false)
        }

        override fun onAskLocationClicked(listing: Listing) {
            // Reuses the contact flow, and the true flag marks the request as a location query.
            viewModel.onContactClicked(listing.id, true)
        }

        override fun onOneClickContactRequest(listing: Listing) {
            viewModel.handleOneClickContactRequest(listing)
        }

        override fun onListingClicked(listing: Listing, position: Int) {
            (viewModel.navigator as ResultListCoordinator).navigateToExpose(listing.id, ExposeReferrer.LastSeen, position)
        }

        // Both branches show the same snackbar, whose action opens the shortlist. Adding goes
        // through the view model, while removal calls exposeService directly with the RESULTLIST
        // source type.
        override fun onMarkFavoriteClicked(listing: Listing, isFavorite: Boolean) {
            if (isFavorite) {
                viewModel.addToShortlist(listing)
                showActionable(
                    getString(R.string.snackbar_msg_added_to_shortlist),
                    R.string.snackbar_shortlist_action,
                    2,
                ) {
                    (viewModel.navigator as ResultListCoordinator).navigateToShortlist()
                }
            } else {
                viewModel.exposeService.deleteFavorite(listing.id.value, ReportingPageSourceType.RESULTLIST)
                showActionable(
                    getString(R.string.snackbar_msg_removed_from_shortlist),
                    R.string.snackbar_shortlist_action,
                    2,
                ) {
                    (viewModel.navigator as ResultListCoordinator).navigateToShortlist()
                }
            }
        }

        // Deleting is not offered on this screen, so the callback does nothing.
        override fun onDeleteClicked(listing: Listing) = Unit
    }

    /**
     * Makes the toolbar's up arrow act like back; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Read once when the activity is constructed and exposed to the login-wall host contract.
     */
    override val loginWallFragmentManager: FragmentManager = supportFragmentManager

    override fun showLoginWall(exposeId: String, source: LoginWallSource) {
        LoginWallFragment.show(this, exposeId, source, false)
    }

    /**
     * Differs from showLoginWall only in the final flag, which is true for the plus-member
     * variant.
     */
    override fun showPlusMemberWall(exposeId: String, source: LoginWallSource) {
        LoginWallFragment.show(this, exposeId, source, true)
    }

    companion object
}
