/*
 * Saves a search query in the background and reports the outcome to a callback on the main thread.
 * Storage runs in a coroutine scope built on the background dispatcher. Success yields
 * SaveSearchResult.Saved with the same query, and any Exception is logged and yields
 * SaveSearchResult.Error.
 */
package at.is24.mobile.common.navigation.coordinators

import at.is24.mobile.common.navigation.SaveSearchResult
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.ui.dialog.SaveSearchSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveSearchCoordinator(
    private val searchService: SearchService,
    reporting: Reporting,
    backgroundDispatcherProvider: BackgroundDispatcherProvider
) {

    private val scope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) {
        Logger.e(it, "Exception in SaveSearchCoordinator")
    }

    fun saveSearchWithGeneratedTitle(
        searchQuery: SearchQuery,
        source: SaveSearchSource,
        saveSearchResultCallback: (SaveSearchResult) -> Unit
    ) {
        scope.launch {
            try {
                // Only the source's reporting name is handed to the service.
                searchService.storeSavedSearch(searchQuery, source.reportingName)
                // Switching to Dispatchers.Main lets the callback touch the UI. If the callback
                // itself throws here, the catch below logs it and calls the callback again with an
                // Error.
                withContext(Dispatchers.Main) { saveSearchResultCallback(SaveSearchResult.Saved(searchQuery)) }
            } catch (exception: Exception) {
                Logger.e(exception, "could not save search query")
                withContext(Dispatchers.Main) { saveSearchResultCallback(SaveSearchResult.Error(exception)) }
            }
        }
    }
}
