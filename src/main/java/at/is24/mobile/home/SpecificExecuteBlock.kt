/*
 * Lambda object passed to withContext by HomeSectionUseCase.execute; it ignores the scope it
 * receives and returns the use case's specificExecute result for the stored query.
 */
package at.is24.mobile.home

import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import kotlinx.coroutines.CoroutineScope

internal class SpecificExecuteBlock(
    private val useCase: HomeSectionUseCase,
    private val searchQuery: SearchQuery
) : suspend (CoroutineScope) -> SearchResults {

    override suspend fun invoke(scope: CoroutineScope): SearchResults =
        useCase.specificExecute(searchQuery)
}
