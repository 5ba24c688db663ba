/*
 * Checks how SearchFormResultsUseCase.fetchResults turns the listing API's total into a
 * SearchResult. A total of zero becomes NoResultsFound and a positive total becomes ResultsFound.
 * A failed request becomes UnknownResults, except a cancellation, which must propagate. The fake
 * fetchPage records the requested page size, then returns the current count as the total or throws
 * the configured failure when the count is null.
 */
package at.is24.mobile.searchform.logic

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.networking.api.ApiExceptionConverter
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchFormResultsUseCaseTest {

  /**
   * Total returned by fetchPage; null makes it throw failure instead.
   */
  private var count: Int? = 0
  /**
   * Starts at -1, so a recorded 0 shows that a request was made with size 0.
   */
  private var requestedSize = -1
  /**
   * Thrown by fetchPage while count is null.
   */
  private var failure: Exception = IOException("offline")

  private val api = object : PsaSearchApi {
    override suspend fun fetchPage(parameters: Map<String, String>, size: Int, from: Int, sort: String?): Page {
      requestedSize = size
      return Page(emptyList(), count ?: throw failure, 0, 0)
    }
    override suspend fun searchByFeature(parameters: Map<String, String>, features: String) = error("unused")
    override suspend fun similarProperties(exposeId: String) = error("unused")
    override suspend fun fetchExposes(exposeIds: String) = error("unused")
  }

  private val useCase = SearchFormResultsUseCase(api, SearchQueryToApiParameterConverter, ApiExceptionConverter(
    AndroidConnectionManager(
      ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    )
  ))

  @Test
  fun liveCountTellsNoResultsCountAndFailureApart() = runBlocking {
    assertEquals(SearchResult.NoResultsFound.INSTANCE, useCase.fetchResults(SearchQuery()))
    // The count is fetched without asking for any listings.
    assertEquals(0, requestedSize)
    count = 42
    assertEquals(SearchResult.ResultsFound(42), useCase.fetchResults(SearchQuery()))
    count = null
    // The IOException goes through the failure path and ends as UnknownResults, not as a thrown
    // exception.
    assertEquals(SearchResult.UnknownResults.INSTANCE, useCase.fetchResults(SearchQuery()))
  }

  @Test(expected = CancellationException::class)
  fun cancelledCountFetchIsRethrownNotTurnedIntoUnknownResults() {
    count = null
    // With a cancellation as the failure, fetchResults is expected to rethrow it instead of
    // returning UnknownResults.
    failure = CancellationException("query changed")
    runBlocking { useCase.fetchResults(SearchQuery()) }
  }
}
