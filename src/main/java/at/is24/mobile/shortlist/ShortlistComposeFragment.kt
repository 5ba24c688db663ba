/*
 * Builds the shortlist screen as a Compose view inside a Dagger-injected fragment. The injected
 * image loader, user-feature checker and experiment config reach the composables through
 * composition locals. Listings and the refresh state come from ShortlistComposeViewModel and are
 * passed to ShortlistContent. User actions on list items are sent back through the interactions
 * object, either to the view model's handlers or straight to its navigator and expose service.
 */
package at.is24.mobile.shortlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.image.ImageLoader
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
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import com.valmelix.chameleon.Chameleon
import com.skydoves.landscapist.glide.LocalGlideRequestManager
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ShortlistComposeFragment : DaggerFragment() {

    /**
     * DaggerFragment injects these fields in onAttach, so they are set before onCreateView reads
     * them.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var chameleon: Chameleon

    @Inject
    lateinit var userFeatureAllowanceChecker: UserFeatureAllowanceChecker

    /**
     * The view model is created lazily on first access, so the factory is only read after
     * injection has run.
     */
    private val viewModel by viewModels<ShortlistComposeViewModel> { factory }

    /**
     * Built when the fragment is constructed, but viewModel is only touched when a callback fires,
     * so no early access happens.
     */
    private val interactions = object : ListingItemInteractions {

        override fun onContactClicked(listing: Listing) {
            viewModel.handleOpenContactForm(listing.id, false)
        }

        override fun onAskLocationClicked(listing: Listing) {
            // Differs from onContactClicked only in passing true as the second argument.
            viewModel.handleOpenContactForm(listing.id, true)
        }

        override fun onOneClickContactRequest(listing: Listing) {
            viewModel.handleOneClickContactRequest(listing)
        }

        override fun onListingClicked(listing: Listing, position: Int) {
            viewModel.navigator.navigateToExpose(listing.id, ExposeReferrer.ShortList, position)
        }

        override fun onDeleteClicked(listing: Listing) {
            // Passes the raw id value and tags the removal with the SHORTLIST source.
            viewModel.exposeService.deleteFavorite(listing.id.value, ReportingPageSourceType.SHORTLIST)
        }

        override fun onMarkFavoriteClicked(listing: Listing, isFavorite: Boolean) {
            // Only unmarking removes the listing; marking it as a favorite does nothing here.
            if (!isFavorite) onDeleteClicked(listing)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Read once per view creation, so widgetConfig stays fixed for this view's lifetime.
        val isNewListingDesignExperiment = chameleon.get(ListingDesignConfig).shouldShowNew()

        val widgetConfig = ListingWidgetConfig(
            isNewListingDesignExperiment,
            true,
            !isNewListingDesignExperiment,
            false,
        )
        setContent {
            CompositionLocalProvider(
                LocalUserFeatures provides userFeatureAllowanceChecker,
                LocalImageLoader provides imageLoader,
                LocalGlideRequestManager provides (imageLoader as GlideImageLoader).glide,
                LocalListingDesignVariant provides chameleon.get(ListingDesignConfig)
            ) {
                // observeAsState yields null until the LiveData emits, so ShortlistContent must
                // accept null listings.
                val listings by viewModel.listings.observeAsState()
                val isRefreshEnable by viewModel.refreshEnabled.collectAsState()
                val isRefreshing by viewModel.isRefreshing.collectAsState()
                CosmaTheme {
                    ShortlistContent(
                        Modifier.fillMaxSize(),
                        listings,
                        widgetConfig,
                        interactions,
                        isRefreshEnable,
                        isRefreshing
                    )
                }
            }
        }
    }
}
