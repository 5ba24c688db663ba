/*
 * Drives SearchApiClient against an in-memory PsaSearchApi that logs each fetchPage call and can
 * be made to throw. One test checks that a page number and size become a from offset, and that a
 * new-results count asks for an empty page filtered by a UTC createdSince time. The other test
 * checks that a cancellation raised during the fetch reaches the caller unchanged.
 */
package at.is24.mobile.search.api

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
import java.time.LocalDateTime
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchApiClientTest {

  /**
   * One entry per fetchPage call, in call order, holding the paging arguments and the createdSince
   * parameter.
   */
  private val calls = mutableListOf<String>()
  /**
   * When set, fetchPage throws it after logging the call.
   */
  private var failure: Exception? = null

  private val api = object : PsaSearchApi {
    override suspend fun fetchPage(parameters: Map<String, String>, size: Int, from: Int, sort: String?): Page {
      calls += "size=$size from=$from sort=$sort createdSince=${parameters["createdSince"]}"
      failure?.let { throw it }
      // The total of 7 is what newResultsCount is expected to return.
      return Page(emptyList(), 7, 0, 0)
    }
    override suspend fun searchByFeature(parameters: Map<String, String>, features: String) = error("unused")
    override suspend fun similarProperties(exposeId: String) = error("unused")
    override suspend fun fetchExposes(exposeIds: String) = error("unused")
  }

  private val client = SearchApiClient(api, SearchQueryToApiParameterConverter, ApiExceptionConverter(
    AndroidConnectionManager(
      ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    )
  ))

  @Test
  fun pagesStartAtPageTimesSizeAndNewResultsCountSinceTheTimePointInUtc() = runBlocking {
    val query = SearchQuery()
    // Page 2 with size 21 is expected to start at from = 2 × 21 = 42.
    client.searchResultWithPagination(query, 2, 21)
    // The expected request keeps the wall-clock time with a Z suffix and drops the 999
    // nanoseconds; size 0 and no sort mean only the total is asked for.
    assertEquals(7, client.newResultsCount(query, LocalDateTime.of(2024, 5, 1, 10, 30, 15, 999)))
    assertEquals(
      listOf(
        "size=21 from=42 sort=${query.sorting.restapiName} createdSince=null",
        "size=0 from=0 sort=null createdSince=2024-05-01T10:30:15Z",
      ),
      calls,
    )
  }

  @Test(expected = CancellationException::class)
  fun aPageLoadCancelledMidFetchIsRethrownNotWrappedAsAnApiError() {
    // Thrown from inside fetchPage; the test passes only if it leaves searchResultWithPagination
    // as the same CancellationException rather than being converted by ApiExceptionConverter.
    failure = CancellationException("result list closed")
    runBlocking { client.searchResultWithPagination(SearchQuery(), 1, 21) }
  }
}
