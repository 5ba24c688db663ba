package at.is24.mobile.search.services

import at.is24.mobile.common.services.NewHitsRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.persistence.SearchExecutionEntity
import at.is24.mobile.domain.search.NewHits
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.persistence.ScoutDatabase
import at.is24.mobile.search.api.SearchApiClient
import at.is24.mobile.util.KeyedMutex
import at.is24.mobile.util.cache.TimedCache
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow

internal class NewHitsRepositoryImpl(
    scoutDatabase: ScoutDatabase,
    private val cuckooClock: CuckooClock,
    private val apiClient: SearchApiClient,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : NewHitsRepository {

    private val dao = scoutDatabase.searchExecutionDao()
    private val cache = TimedCache<String, NewHits>(NewHitsRepository.cacheTimeout, cuckooClock)
    val lastMarkExecution = MutableStateFlow(0L)
    private val newHitsMutex = KeyedMutex(0)

    private fun logErrorAndReturnNull(message: String): Nothing? {
        Logger.w(message)
        return null
    }

    override suspend fun cleanUpOldSearchExecutions(cleanOlderThan: Duration) {
        val cutOffDate = LocalDateTime.now().minus(cleanOlderThan)
        Logger.d("Deleting SearchExecutions older than $cutOffDate")
        val deleteCount = dao.deleteExecutionsOlderThan(cutOffDate)
        Logger.d("Removed $deleteCount SearchExecutions")
    }

    override suspend fun getLastExecution(searchQuery: SearchQuery): LocalDateTime? {
        val savedSearchId = searchQuery.savedSearchId ?: return logErrorAndReturnNull(
            "getLastExecution: Invalid SearchQuery - no savedSearchId",
        )
        cache[savedSearchId]?.let { return it.lastExecuted }
        val searchExecution = dao.findById(savedSearchId) ?: return logErrorAndReturnNull(
            "Could not find a SearchExecution for '$savedSearchId'",
        )
        Logger.i("getLastExecution - cache empty, load by dao -> $searchExecution")
        return searchExecution.lastExecution
    }

    override suspend fun getNewHits(
        savedSearchId: String,
        searchQuery: SearchQuery,
    ): NewHits? = newHitsMutex.withLock(savedSearchId) {
        cache[savedSearchId]?.let {
            Logger.i("getNewHits for $savedSearchId - cache hit: $it")
            return@withLock it
        }
        val searchExecution = dao.findById(savedSearchId) ?: return@withLock logErrorAndReturnNull(
            "Could not find a SearchExecution for '$savedSearchId'",
        )
        val newHits = try {
            NewHits(
                savedSearchId = searchExecution.savedSearchId,
                newHits = apiClient.newResultsCount(searchQuery, searchExecution.lastExecution),
                lastExecuted = searchExecution.lastExecution,
            )
        } catch (apiException: ApiException) {
            Logger.e(apiException, "Could not get newHits for $searchQuery")
            return@withLock null
        }
        Logger.i("getNewHits for $savedSearchId - cache empty, load by api -> $newHits")
        cache[savedSearchId] = newHits
        newHits
    }

    override suspend fun markExecutedNow(searchQuery: SearchQuery, totalHits: Int?) {
        val id = searchQuery.savedSearchId ?: return Logger.w("markExecutedNow: Invalid SearchQuery - no savedSearchId")
        val searchExecution = SearchExecutionEntity(id, LocalDateTime.now(), totalHits)
        Logger.i("markExecutedNow - save searchQuery in Dao and clear cache: $searchQuery searchExecution:$searchExecution")
        dao.insertWithTx(searchExecution)
        cache.remove(id)
        lastMarkExecution.value = System.currentTimeMillis()
    }
}
