/*
 * Tracks when each saved search was last run and how many new results have appeared since then,
 * using stored execution records, a timed in-memory cache of NewHits keyed by saved search id, and
 * the search API. markExecutedNow stores a fresh record and evicts the cached entry, so the next
 * getNewHits recounts from the new timestamp. Both lookups read the cache before the database.
 */
package at.is24.mobile.search

import at.is24.mobile.android.data.api.search.SearchApiClient
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.services.NewHitsRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.persistence.SearchExecutionEntity
import at.is24.mobile.domain.search.NewHits
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.persistence.ScoutDatabase
import at.is24.mobile.util.cache.TimedCache

import java.time.Duration
import java.time.LocalDateTime

class NewHitsRepositoryImpl(
    scoutDatabase: ScoutDatabase,
    val cuckooClock: CuckooClock,
    val apiClient: SearchApiClient,
    val backgroundDispatcherProvider: BackgroundDispatcherProvider
) : NewHitsRepository {
    val dao = scoutDatabase.searchExecutionDao()
    val cache = TimedCache<String, NewHits>(NewHitsRepository.cacheTimeout, cuckooClock)

    override suspend fun markExecutedNow(searchQuery: SearchQuery, totalHits: Int?) {
        val savedSearchId = searchQuery.savedSearchId

        // Queries whose saved search id is null, empty or whitespace-only are never recorded.
        if (savedSearchId.isNullOrBlank()) {
            return
        }
        val searchExecution = SearchExecutionEntity(
            savedSearchId,
            LocalDateTime.now(),
            totalHits,
        )
        Logger.i("markExecutedNow - save searchQuery in Dao and clear cache: $searchQuery searchExecution:$searchExecution")
        dao.insertWithTx(searchExecution)
        // drop the cached hits so the next lookup reloads them
        cache.hashMap.remove(searchExecution.savedSearchId)
    }

    override suspend fun getLastExecution(searchQuery: SearchQuery): LocalDateTime? {
        // Only a null id is rejected here, so a blank id still reaches the cache and the DAO
        // lookup.
        val savedSearchId = searchQuery.savedSearchId ?: run {
            Logger.w("Invalid SearchQuery - no savedSearchId")
            return null
        }
        // Cache entries are only written by getNewHits from a stored record, so their timestamp
        // can answer without a database read.
        val fromCache = cache.get(savedSearchId)
        if (fromCache != null) {
            return fromCache.lastExecuted
        }
        val searchExecution = dao.findById(savedSearchId) ?: run {
            Logger.w("Could not find a SearchExecution for '$savedSearchId'")
            return null
        }
        Logger.i("getLastExecution - cache empty, load by dao-> $searchExecution")
        return searchExecution.lastExecution
    }

    override suspend fun getNewHits(savedSearchId: String, searchQuery: SearchQuery): NewHits? {
        val fromCache = cache.get(savedSearchId)
        if (fromCache != null) {
            return fromCache
        }
        // Without a stored execution there is no baseline time to count from, so nothing is
        // cached.
        val searchExecution = dao.findById(savedSearchId) ?: run {
            Logger.w("Could not find a SearchExecution for '$savedSearchId'")
            return null
        }
        val executedAt = searchExecution.lastExecution
        // The count is kept until the cache times out or markExecutedNow evicts it.
        val newHitsCount = apiClient.newResultsCount(searchQuery, executedAt)

        val newHits = NewHits(
            searchExecution.savedSearchId,
            newHitsCount,
            searchExecution.lastExecution,
        )

        cache.set(savedSearchId, newHits)

        return newHits
    }

    override suspend fun cleanUpOldSearchExecutions(cleanOlderThan: Duration) {
        // The cutoff is now minus the duration; for example, 7 days gives a cutoff 168 hours ago.
        val deleteBeforeDate = LocalDateTime.now().minus(cleanOlderThan)
        Logger.d("Deleting SearchExecutions older than $deleteBeforeDate")
        val count = dao.deleteExecutionsOlderThan(deleteBeforeDate)
        Logger.d("Removed $count SearchExecutions")
    }
}
