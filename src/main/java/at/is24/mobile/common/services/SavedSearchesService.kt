/*
 * Declares the saved-search operations: plain loads, a suspending sync, suspending store and
 * unsave calls, a batch delete, and Flow streams for watching saved searches, the last executed
 * search and a new-hits count.
 */
package at.is24.mobile.common.services

import at.is24.mobile.common.reporting.ReportingPageSourceType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.networking.api.ApiException
import kotlinx.coroutines.flow.Flow

interface SavedSearchesService {

    fun savedSearches(): Any

    fun shouldShowLastSearchNotifications(): Any

    fun loadById(id: Int): Any

    fun loadBySavedSearchId(savedSearchId: String): Any

    /**
     * syncNow may throw ApiException, and the annotation exposes that checked exception to Java
     * callers.
     */
    @Throws(ApiException::class)
    suspend fun syncNow(handleResult: Boolean): List<SearchQuery>

    suspend fun storeSearchQuery(searchQuery: SearchQuery, searchUrl: String): SearchQuery

    suspend fun unsaveSearchQuery(searchQuery: SearchQuery, sourceType: ReportingPageSourceType): SearchQuery

    /**
     * Unlike storing or unsaving, deletion does not suspend and returns nothing.
     */
    fun deleteSearchQueries(searchQueries: List<SearchQuery>, sourceType: ReportingPageSourceType)

    fun observeSavedSearches(): Flow<List<SearchQuery>>

    fun observeLastExecutedSearch(): Flow<SearchQuery?>

    fun lastExecutedSearch(): SearchQuery?

    fun observeFulfillmentNewHitsCount(): Flow<Int>
}
