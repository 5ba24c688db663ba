/*
 * Hosts LastSeenContent in a ComposeView. The injected factory builds the view model, whose view
 * state and snackbar notifications are collected with the lifecycle and passed down. The injected
 * Glide loader is provided to the tree as composition locals. Injection must finish before the
 * view is created, because the view model delegate and the locals read the lateinit fields.
 */
package at.is24.mobile.lastseen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.composables.localprovider.LocalImageLoader
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.lifecycle.HandleUserNotifications
import com.skydoves.landscapist.glide.LocalGlideRequestManager
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The last seen listings as a screen of the main navigation graph: LastSeenActivity's content
 * (same widget config and view model) in a fragment, drawn like the shortlist.
 */
class LastSeenFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var imageLoader: GlideImageLoader

    /**
     * Created on first access through the injected factory, so factory must be set by then; the
     * view model is scoped to this fragment.
     */
    private val viewModel: LastSeenViewModel by viewModels { factory }

    private val listingWidgetConfig = ListingWidgetConfig(true, true, false, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            CompositionLocalProvider(
                LocalImageLoader provides imageLoader,
                LocalGlideRequestManager provides imageLoader.glide
            ) {
                // Until the flow emits, the screen shows Loading. Collection pauses while the
                // lifecycle is below STARTED.
                val listingsViewState by viewModel.viewState.collectAsStateWithLifecycle(initialValue = ListingsViewState.Loading())
                // Stays null until a notification arrives; HandleUserNotifications skips null.
                val snackbarNotifications by viewModel.snackbarNotifications.collectAsStateWithLifecycle(initialValue = null)
                val listState: LazyListState = rememberLazyListState()
                // This one host is both fed by HandleUserNotifications and drawn by
                // LastSeenContent, so both must get the same instance.
                val snackbarHostState = remember { SnackbarHostState() }
                HandleUserNotifications(snackbarNotifications, snackbarHostState)
                CosmaTheme {
                    // refreshEnabled and emptyListViewConfig keep their defaults, so an empty
                    // history shows no empty view.
                    LastSeenContent(
                        snackbarHostState = snackbarHostState,
                        lifecycleOwner = this@LastSeenFragment,
                        listState = listState,
                        listingsViewState = listingsViewState,
                        listingWidgetConfig = listingWidgetConfig,
                        interactions = viewModel,
                    )
                }
            }
        }
    }
}
