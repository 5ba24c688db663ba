package at.is24.mobile.home

import at.is24.mobile.domain.search.SearchQuery
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the use case for a fixed query as a coroutine block, ignoring the receiver scope.
 */
private class SpecificExecuteBlock(
    private val useCase: HomeSectionUseCase,
    private val searchQuery: SearchQuery
) : suspend CoroutineScope.() -> HomeSectionItem {

    override suspend fun invoke(scope: CoroutineScope): HomeSectionItem =
        useCase.specificExecute(searchQuery)
}
