/*
 * Keeps no state: the back action, the top-reached flag, the list state and the listings all come
 * from the caller. The listings and scroll state go unchanged to LastSeenContent. The top bar gets
 * a 4 dp shadow while topReached holds true. The flag is read inside the top bar slot, so a change
 * to it recomposes that slot.
 */
package at.is24.mobile.contacted.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.ListingsBaseViewModel
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.lastseen.LastSeenContent

/**
 * The contacted screen: a top bar with a back arrow (raised once the list is scrolled past its
 * top) over the contacted listings.
 */
@Composable
internal fun EmptyListViewContent(
    onBackPressed: () -> Unit,
    topReached: State<Boolean>,
    listingWidgetConfig: ListingWidgetConfig,
    interactions: ListingsBaseViewModel,
    listState: LazyListState,
    listingsViewState: ListingsViewState,
) {
    // The scaffold's inner padding is applied to the list so its content starts below the top bar.
    CosmaScaffold(
        topBar = {
            CosmaTopBar(
                title = R.string.contacted_title,
                modifier = if (topReached.value) Modifier.shadow(4.dp) else Modifier,
                onBackPressed = onBackPressed,
            )
        },
    ) { padding ->
        LastSeenContent(
            listingsViewState = listingsViewState,
            listingWidgetConfig = listingWidgetConfig,
            interactions = interactions,
            listState = listState,
            modifier = Modifier.padding(padding),
        )
    }
}
