/*
 * Builds the result screen's lazy column as a function applied to a LazyListScope. It emits, in
 * this order, a sticky header, the inline search form, the result count, the paged items, status
 * rows chosen from the paging load states, and a trailing spacer. The form measures its bottom
 * edge into the shared inlineSearchFormHeight state, and the sticky header receives that same
 * state. Rows appear on screen in call order, so reordering the calls reorders the screen.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.resultlist.ui.ResultListFragmentInteractions
import at.is24.mobile.resultlist.ui.viewmodel.ResultListItem

internal class ResultListLazyColumnContent(
    private val resultListItems: LazyPagingItems<ResultListItem>,
    private val searchFormState: InlineSearchFormState,
    private val listState: LazyListState,
    private val currentLocations: GeoHierarchies?,
    private val interactions: ResultListFragmentInteractions,
    private val inlineSearchFormHeight: MutableFloatState,
    private val totalResults: Int?,
    private val listingWidgetConfig: ListingWidgetConfig,
) : Function1<LazyListScope, Unit> {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        // The header stays pinned at the top while the rows below scroll under it.
        lazyColumn.stickyHeader(key = "header") {
            // The badge is recomputed only when the chips change; it takes the first All chip's
            // badge label, or null if there is none.
            val totalResultsBadge = remember(searchFormState.chips) {
                searchFormState.chips.find { it.type == FilterChipDataType.All }?.badgeLabel
            }
            ResultListStickyHeader(
                listState = listState,
                facetCountInfo = totalResultsBadge,
                hierarchies = currentLocations,
                interactions = interactions,
                sortingType = searchFormState.sortingLabel,
                inlineSearchFormHeight = inlineSearchFormHeight,
            )
        }
        // On every layout the form reports its bottom edge in root coordinates, which is its own
        // height plus its top offset, so a 300 px form at y 120 gives 420.
        lazyColumn.item(key = "inlinesearchform") {
            InlineSearchFormWidget(
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    val height =
                        layoutCoordinates.size.height +
                                layoutCoordinates.localToRoot(Offset.Zero).y
                    inlineSearchFormHeight.floatValue = height
                },
                inlineSearchFormActions = interactions,
                searchFormState = searchFormState,
            )
        }
        lazyColumn.item(key = "resultcount") {
            ResultCountWidget(totalResults = totalResults)
        }
        // Keys and content types come from the paging helpers with no custom selector; itemCount
        // includes placeholder slots, which ResultListItemContent draws as fixed-height boxes.
        lazyColumn.items(
            count = resultListItems.itemCount,
            key = resultListItems.itemKey(),
            contentType = resultListItems.itemContentType(),
            itemContent = { index ->
                ResultListItemContent(resultListItems, index, interactions, listingWidgetConfig)
            },
        )
        // A refresh error shows an error row whose retry restarts loading with refresh, unlike the
        // append error below, which retries only the failed load.
        when (val refreshState = resultListItems.loadState.refresh) {
            is LoadState.Error -> {
                lazyColumn.item(key = "error") {
                    ErrorWidget(
                        throwable = refreshState.error,
                        onRetry = { resultListItems.refresh() },
                    )
                }
            }

            // While refreshing, no status row is added.
            LoadState.Loading -> Unit
            is LoadState.NotLoading -> {
                // The empty-state row appears only after a finished refresh yields zero items, not
                // while loading or after an error.
                if (resultListItems.itemCount == 0) {
                    lazyColumn.item(key = "empty") {
                        ResultListNoResultsWidget()
                    }
                }
            }
        }
        // Append state tracks loading of further pages at the end of the list.
        when (val appendState = resultListItems.loadState.append) {
            is LoadState.Error -> {
                lazyColumn.item(key = "appenderror") {
                    ErrorWidget(
                        throwable = appendState.error,
                        onRetry = PagingRetryAction(resultListItems),
                    )
                }
            }

            is LoadState.Loading -> {
                lazyColumn.item(key = "footer") {
                    ResultListFooter(
                        appendState = appendState,
                        interactions = interactions,
                        totalResults = totalResults,
                    )
                }
            }

            is LoadState.NotLoading -> Unit
        }
        // The unkeyed spacer is always emitted last.
        lazyColumn.item {
            ResultListBottomSpacer()
        }
    }
}
