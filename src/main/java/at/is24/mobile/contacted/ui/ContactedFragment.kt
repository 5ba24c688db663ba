/*
 * Shows the contacted-listings screen as a Compose tree inside a fragment. Dagger supplies the
 * view model factory and the Glide image loader, and the loader is exposed to the composables
 * through two composition locals. The view model's listings flow is collected into state, starting
 * from Loading. That state goes to EmptyListViewContent together with the list scroll state, a
 * scroll-derived flag, a fixed widget config and a back action that pops the navigation stack.
 */
package at.is24.mobile.contacted.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import androidx.fragment.app.viewModels

import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.contacted.ContactedViewModel
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.composables.localprovider.LocalImageLoader
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.inject.ViewModelFactory

import dagger.android.support.DaggerFragment

import com.skydoves.landscapist.glide.LocalGlideRequestManager

import javax.inject.Inject

class ContactedFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var imageLoader: GlideImageLoader

    /**
     * Built lazily on first access and scoped to this fragment. It relies on factory having been
     * injected before onCreateView runs.
     */
    private val viewModel: ContactedViewModel by viewModels { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Four fixed flags are created once per view and reused across recompositions.
            val widgetConfig = ListingWidgetConfig(false, false, false, true)
            setContent {
                // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
                // with the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                CompositionLocalProvider(LocalImageLoader provides imageLoader, LocalGlideRequestManager provides imageLoader.glide) {
                    val listingsViewState = viewModel.listingsViewState
                    // Collects only while the lifecycle is at least started, and shows Loading
                    // until the first emission.
                    val state by listingsViewState.collectAsStateWithLifecycle(initialValue = ListingsViewState.Loading())
                    val listState = rememberLazyListState()
                    // Becomes true once the first visible item index passes 1, so index 2 gives
                    // true and index 0 or 1 gives false. Wrapping it in derivedStateOf means
                    // readers recompose only when this boolean changes.
                    val topReached = remember { derivedStateOf { listState.firstVisibleItemIndex > 1 } }
                    CosmaTheme {
                        val navController = rememberNavController()
                        // The back action is passed as a plain function wrapping the remembered
                        // nav controller.
                        EmptyListViewContent(PopBackStackFunction(navController), topReached, widgetConfig, viewModel, listState, state)
                    }
                }
            }
        }
    }
}
