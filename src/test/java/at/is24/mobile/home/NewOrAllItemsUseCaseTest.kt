/*
 * Checks how NewOrAllItemsUseCase chooses between new hits and all hits. A fake PsaSearchApi
 * answers requests that contain createdSince with the given new-hit count and all others with 57,
 * while a fake repository supplies the last execution time. The cases cover new hits being
 * present, no hits being new, and a query that was never executed.
 */
package at.is24.mobile.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.common.services.NewHitsRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.search.api.SearchApiClient
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NewOrAllItemsUseCaseTest {

    /**
     * Builds a use case with its own fake api and repository, so each call to it sets up an
     * independent scenario.
     */
    private fun useCase(newCount: Int, lastExecution: LocalDateTime?): NewOrAllItemsUseCase {
        val api = object : PsaSearchApi {
            // The presence of createdSince alone tells the two requests apart; the fake ignores
            // its value and returns 57 as the full count.
            override suspend fun fetchPage(parameters: Map<String, String>, size: Int, from: Int, sort: String?) =
                Page(emptyList(), if ("createdSince" in parameters) newCount else 57, 0, 1)
            override suspend fun searchByFeature(parameters: Map<String, String>, features: String) = error("unused")
            override suspend fun similarProperties(exposeId: String) = error("unused")
            override suspend fun fetchExposes(exposeIds: String) = error("unused")
        }
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val client = SearchApiClient(api, SearchQueryToApiParameterConverter, ApiExceptionConverter(AndroidConnectionManager(connectivity)))
        val repository = object : NewHitsRepository {
            // null means the query has no recorded execution.
            override suspend fun getLastExecution(searchQuery: SearchQuery) = lastExecution
            override suspend fun getNewHits(savedSearchId: String, searchQuery: SearchQuery) = null
            override suspend fun markExecutedNow(searchQuery: SearchQuery, totalHits: Int?) = Unit
            override suspend fun cleanUpOldSearchExecutions(cleanOlderThan: java.time.Duration) = Unit
        }
        return NewOrAllItemsUseCase(client, repository, BackgroundDispatcherProvider(Dispatchers.Unconfined))
    }

    @Test
    fun `new hits since the last execution are shown, else all items`() = runBlocking {
        // The fake api never reads this time; it only matters that a last execution exists.
        val since = LocalDateTime.of(2024, 5, 1, 12, 0)
        val newHits = useCase(3, since).execute(SearchQuery())
        assertEquals(3 to true, newHits.totalResultsCount to newHits.isNewResults)
        val noneNew = useCase(0, since).execute(SearchQuery())
        // With 0 new hits the result falls back to the full 57 and is not flagged as new.
        assertEquals(57 to false, noneNew.totalResultsCount to noneNew.isNewResults)
        val neverRun = useCase(3, null).execute(SearchQuery())
        // Without a last execution the new count of 3 never appears: the full 57 comes back
        // unflagged.
        assertEquals(57 to false, neverRun.totalResultsCount to neverRun.isNewResults)
    }
}
