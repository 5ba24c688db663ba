/*
 * Wraps a paging list as a no-argument function that calls retry on it.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.paging.compose.LazyPagingItems

internal class PagingRetryAction(
    private val resultListItems: LazyPagingItems<*>,
) : Function0<Unit> {

    override fun invoke() {
        resultListItems.retry()
    }
}
