/*
 * Helpers for paging refresh: one reports whether a refresh is loading, and the other scrolls the
 * list to its first row when the given flag is true.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

internal suspend fun scrollToTopWhenLoading(listState: LazyListState, isLoading: State<Boolean>) {
    if (isLoading.value) listState.scrollToItem(0)
}

internal fun isRefreshLoading(resultListItems: LazyPagingItems<*>): Boolean =
    resultListItems.loadState.refresh is LoadState.Loading
