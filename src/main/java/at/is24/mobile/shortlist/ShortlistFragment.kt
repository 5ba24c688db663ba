/*
 * Builds the shortlist screen as a Compose view inside a Dagger-injected fragment. The injected
 * factory creates the ShortlistViewModel, and the injected image loader is handed to composables
 * through composition locals. The view model's flows become Compose state, which goes with a
 * shared scroll state and snackbar host into LastSeenContent. The view model itself is passed as
 * the interaction handler. Injection has to finish before onCreateView, since the lazy view model
 * and the locals read the lateinit fields.
 */
package at.is24.mobile.shortlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.composables.EmptyListViewConfig
import at.is24.mobile.expose.composables.NamedAction
import at.is24.mobile.expose.composables.localprovider.LocalImageLoader
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.lastseen.LastSeenContent
import at.is24.mobile.lifecycle.HandleUserNotifications
import com.skydoves.landscapist.glide.LocalGlideRequestManager
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ShortlistFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * The view model is created lazily, so the factory is read only on first access during
     * composition, after injection has set it.
     */
    private val viewModel: ShortlistViewModel by viewModels(ownerProducer = { this }, factoryProducer = { factory })

    @Inject
    lateinit var imageLoader: GlideImageLoader

    /**
     * Created once per fragment instance, so every recomposition passes the same config object.
     */
    private val listingWidgetConfig = ListingWidgetConfig(false, true, true, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            CompositionLocalProvider(
                LocalImageLoader provides imageLoader,
                LocalGlideRequestManager provides imageLoader.glide
            ) {
                // Collection pauses when the lifecycle drops below STARTED, and Loading is shown
                // until the first emission arrives.
                val listingsViewState by viewModel.listingsViewState.collectAsStateWithLifecycle(initialValue = ListingsViewState.Loading())
                // Plain collectAsState with no initial value compiles only for a StateFlow, and it
                // keeps collecting regardless of lifecycle.
                val refreshEnabled by viewModel.refreshEnabled.collectAsState()
                // Null until the first notification and treated as no notification.
                val snackbarNotifications by viewModel.snackbarNotifications.collectAsStateWithLifecycle(initialValue = null)
                val scrollToTopNotifications by viewModel.scrollToTop.collectAsStateWithLifecycle(initialValue = null)

                // Hoisted here so the scroll-to-top effect and LastSeenContent act on one scroll
                // state.
                val listState: LazyListState = rememberLazyListState()
                // remember keeps one host across recompositions, and both HandleUserNotifications
                // and LastSeenContent receive this same instance.
                val snackbarHostState = remember { SnackbarHostState() }
                // Scroll back to the first item whenever a scroll-to-top event arrives
                LaunchedEffect(scrollToTopNotifications) {
                    // The initial null launches the effect once without scrolling. An event equal
                    // to the previous one leaves the key unchanged, so it does not relaunch.
                    if (scrollToTopNotifications != null) listState.animateScrollToItem(index = 0)
                }
                HandleUserNotifications(snackbarNotifications, snackbarHostState)
                CosmaTheme {
                    // EmptyListViewConfig is rebuilt on each recomposition, and its button calls
                    // onStartSearchClicked on the view model.
                    LastSeenContent(
                        snackbarHostState = snackbarHostState,
                        lifecycleOwner = this@ShortlistFragment,
                        listState = listState,
                        listingsViewState = listingsViewState,
                        listingWidgetConfig = listingWidgetConfig,
                        interactions = viewModel,
                        refreshEnabled = refreshEnabled,
                        emptyListViewConfig = EmptyListViewConfig(
                            image = painterResource(R.drawable.brand_heart),
                            title = stringResource(R.string.shortlist_empty_title),
                            mainAction = NamedAction(stringResource(R.string.saved_searches_empty_button), viewModel::onStartSearchClicked),
                            description = stringResource(R.string.shortlist_empty_description),
                        )
                    )
                }
            }
        }
    }
}
