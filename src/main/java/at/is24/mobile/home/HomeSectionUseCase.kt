/*
 * Runs each home-section use case's own query logic on the background dispatcher: callers use
 * execute, and subclasses implement specificExecute, which is invoked inside that dispatcher's
 * context.
 */
package at.is24.mobile.home

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import kotlinx.coroutines.withContext

abstract class HomeSectionUseCase(
    protected val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

    abstract suspend fun specificExecute(searchQuery: SearchQuery): SearchResults

    suspend fun execute(searchQuery: SearchQuery): SearchResults =
        withContext(backgroundDispatcherProvider.backgroundDispatcher, SpecificExecuteBlock(this, searchQuery))

}
