/*
 * Draws one ListingsViewState inside a full-size Box. A state with items becomes a lazy list of
 * cards keyed per item, Empty shows the optional empty view, and Error shows a centred text. The
 * snackbar host is drawn last, so it sits above whichever branch was drawn.
 */
package at.is24.mobile.lastseen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import at.is24.android.R
import at.is24.mobile.ListingsBaseViewModel
import at.is24.mobile.android.libcompose.widgets.CosmaErrorText
import at.is24.mobile.android.libcompose.widgets.CosmaHouseSpinner
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.composables.EmptyListView
import at.is24.mobile.expose.composables.EmptyListViewConfig
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.resultlist.ui.composables.ListingViewStateItem

/**
 * A saved listings screen: the listings as cards, a spinner over them while they load (or
 * refresh), the empty list's view where the screen gives one, an error text, and the screen's
 * snackbars at the bottom. lifecycleOwner and refreshEnabled are taken from the callers and not
 * read here.
 */
@Composable
internal fun LastSeenContent(
    listingsViewState: ListingsViewState,
    listingWidgetConfig: ListingWidgetConfig,
    interactions: ListingsBaseViewModel,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    lifecycleOwner: LifecycleOwner? = null,
    refreshEnabled: Boolean = false,
    emptyListViewConfig: EmptyListViewConfig? = null,
) {
    Box(modifier = modifier.fillMaxSize()) {
        when (listingsViewState) {
            is ListingsViewState.ListingsViewStateWithItems -> {
                val items = listingsViewState.items
                LazyColumn(state = listState) {
                    // Keys tie each card's state and scroll position to its listing when the list
                    // changes. Two items with the same key make LazyColumn throw.
                    items(count = items.size, key = { items[it].key }) { index ->
                        ListingViewStateItem(items, index, listingWidgetConfig, interactions)
                    }
                }
                // A Loading state reaches this branch with its items, so the spinner draws over
                // the list already shown rather than replacing it.
                if (listingsViewState is ListingsViewState.Loading) {
                    CosmaHouseSpinner(modifier = Modifier.align(Alignment.Center))
                }
            }
            // emptyListViewConfig defaults to null. In that case Empty draws nothing but the
            // snackbar host.
            ListingsViewState.Empty -> emptyListViewConfig?.run {
                EmptyListView(image, title, mainAction, description, secondaryAction, imageContentDescription)
            }
            // The error text replaces the list; no earlier items stay on screen.
            ListingsViewState.Error -> CosmaErrorText(
                modifier = Modifier.align(Alignment.Center),
                errorLabelResId = R.string.resultlist_technical_error,
            )
        }
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
