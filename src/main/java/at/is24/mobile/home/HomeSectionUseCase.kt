package at.is24.mobile.home

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.SearchQuery

abstract class HomeSectionUseCase(
    protected val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

    /**
     * Each home section builds its item from the given search query.
     */
    abstract suspend fun specificExecute(searchQuery: SearchQuery): HomeSectionItem

}
