/*
 * Renders single rows of two different lists: one row of the paged result list, picked by the
 * item's subtype, and one row of a plain listing list, picked by the listing's publishing state.
 * Both look up their row by index and pass clicks and shown events on to the given interactions or
 * view model instead of handling them here.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import at.is24.mobile.ListingsBaseViewModel
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.composables.ListingItemWidget
import at.is24.mobile.expose.composables.ListingOverlayWidget
import at.is24.mobile.expose.ui.ListingViewState
import at.is24.mobile.resultlist.ui.ResultListFragmentInteractions
import at.is24.mobile.resultlist.ui.viewmodel.ResultListItem

@Composable
internal fun ResultListItemContent(
    resultListItems: LazyPagingItems<ResultListItem>,
    index: Int,
    interactions: ResultListFragmentInteractions,
    listingWidgetConfig: ListingWidgetConfig,
) {
    // Placeholders (null) fall through to the fixed-height box.
    val resultListItem = resultListItems[index]
    // A null placeholder, or any subtype not matched below, falls to the else branch, so rows that
    // are not loaded yet still take up space.
    when (resultListItem) {
        is ResultListItem.AquiseBoost -> {
            AquiseBoostWidget(
                aquiseBoost = resultListItem,
                aquiseBoostClicked = interactions::onAquiseBoostClicked,
                onAquiseBoostShown = interactions::onAquiseBoostShown,
            )
        }

        is ResultListItem.TopProperty -> {
            TopPropertyWidget(
                item = resultListItem,
                onClick = { interactions.onTopPropertyClicked(it) },
                onShown = { interactions.onTopPropertyShown(it) },
            )
        }

        is ResultListItem.ListingItem -> {
            // The interactions object itself is passed as the item action handler, so listing
            // actions go straight to it.
            ListingItemWidget(
                modifier = Modifier,
                listing = resultListItem.listing,
                listingWidgetConfig = listingWidgetConfig,
                state = resultListItem.state,
                contactFeatureAllowance = resultListItem.contactFeatureAllowance,
                itemOnAction = interactions,
            )
        }

        is ResultListItem.AdItem -> {
            AdItemWidget(
                item = resultListItem,
            )
        }

        else -> {
            // A fixed 100 dp box keeps placeholder rows from collapsing to zero height until their
            // item arrives.
            Box(
                modifier = Modifier
                    .height(100.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
internal fun LazyItemScope.ListingViewStateItem(
    listingViewStates: List<ListingViewState>,
    index: Int,
    listingWidgetConfig: ListingWidgetConfig,
    viewModel: ListingsBaseViewModel,
) {
    // The index must be inside the list, otherwise this lookup throws.
    val listingViewState = listingViewStates[index]
    // Only ACTIVE listings get the normal widget; every other publishing state goes to the overlay
    // branch, where a null hasSimilarProperties counts as false.
    if (listingViewState.listing.state == ExposePublishingState.ACTIVE) {
        // animateItem lets this row animate when it appears, disappears or moves in the lazy list,
        // for example after another listing is removed.
        ListingItemWidget(
            modifier = Modifier.animateItem(),
            listing = listingViewState.listing,
            listingWidgetConfig = listingWidgetConfig,
            state = listingViewState.state,
            contactFeatureAllowance = listingViewState.contactFeatureAllowance,
            itemOnAction = viewModel,
        )
    } else {
        // Inactive listings are shown with an overlay offering similar listings or removal.
        ListingOverlayWidget(
            listingViewState.listing,
            listingViewState.state,
            listingViewState.hasSimilarProperties ?: false,
            listingWidgetConfig,
            listingViewState.contactFeatureAllowance,
            viewModel::onOpenSimilarClicked,
            viewModel::onDeleteClicked,
        )
    }
}
