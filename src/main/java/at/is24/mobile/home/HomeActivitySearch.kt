/*
 * Loads the last executed search, then opens search creation with it on the main thread.
 */
package at.is24.mobile.home

import android.view.View
import at.is24.mobile.domain.search.SearchQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeActivity.searchLastExecuted(view: View) {
    // Runs in the caller's coroutine context, before switching to Main.
    val lastSearch = searchService.getLastExecutedSearch()

    // Navigation has to happen on the main thread.
    withContext(Dispatchers.Main) {
        showLastSearch(lastSearch, view)
    }
}

private fun HomeActivity.showLastSearch(lastSearch: SearchQuery?, view: View) {
    // A null result still opens search creation, passing null as the query.
    if (lastSearch != null) {
        homeNavigation.onCreateSearch(view, lastSearch)
    } else {
        homeNavigation.onCreateSearch(view, null)
    }
}
