/*
 * Switches the similar-listings screen on the view state. Loaded shows a lazy list whose rows come
 * from ListingViewStateItem with one shared widget config and the view model; Loading and any
 * other state are shown centred. The list state and the topReached flag come from the caller, and
 * only the top bar's shadow reads topReached.
 */
package at.is24.mobile.similar.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.widgets.CosmaErrorText
import at.is24.mobile.android.libcompose.widgets.CosmaHouseSpinner
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.resultlist.ui.composables.ListingViewStateItem

/**
 * The similar listings screen: a top bar (raised once the list is scrolled) over the listings,
 * a spinner while they load, or an error text.
 */
@Composable
internal fun Content(
    viewState: ListingsViewState,
    listState: LazyListState,
    topReached: Boolean,
    onBackClick: () -> Unit,
    viewModel: SimilarPropertiesViewModel,
) {
    // The shadow is 0 dp when topReached is true and 4 dp otherwise.
    CosmaScaffold(
        topBar = {
            CosmaTopBar(
                title = R.string.similar_listings_title,
                modifier = Modifier.shadow(if (topReached) 0.dp else 4.dp),
                onBackPressed = onBackClick,
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Every state that is neither Loading nor Loaded falls to the error text.
            when (viewState) {
                is ListingsViewState.Loading -> CosmaHouseSpinner(modifier = Modifier.align(Alignment.Center))
                is ListingsViewState.Loaded -> LazyColumn(state = listState) {
                    // Keys keep each row's state tied to its listing when items move. LazyColumn
                    // throws on duplicate keys, so each item's key must be unique in the list.
                    items(count = viewState.items.size, key = { viewState.items[it].key }) { index ->
                        ListingViewStateItem(viewState.items, index, similarListingWidgetConfig, viewModel)
                    }
                }
                else -> CosmaErrorText(
                    modifier = Modifier.align(Alignment.Center),
                    errorLabelResId = R.string.resultlist_technical_error,
                )
            }
        }
    }
}

/**
 * Built once at file level and passed to every row.
 */
private val similarListingWidgetConfig = ListingWidgetConfig(true, true, false, false)
