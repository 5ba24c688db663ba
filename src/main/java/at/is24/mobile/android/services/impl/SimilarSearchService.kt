/*
 * Looks up items similar to a key, serving them from a five-minute cache when possible and
 * otherwise from the search API, and wraps the list in SearchResults.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.android.data.api.search.SearchApiClient
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.log.Logger
import at.is24.mobile.util.cache.TimedCache
import java.time.Duration

class SimilarSearchService(
  val apiClient: SearchApiClient,
  clock: CuckooClock,
) {
  val cache = TimedCache<List<*>>(Duration.ofMinutes(5), clock)

  suspend fun getSimilarExposes(key: String): SearchResults {
    val cachedResults = cache.get(key)
    // Only non-empty lists are cached, so an empty answer or a failed call is retried on the next
    // request.
    val similar = cachedResults ?: loadSimilarExposesFromApi(key).also { loadedSimilarExposes ->
      if (loadedSimilarExposes.isNotEmpty()) cache.set(key = key, value = loadedSimilarExposes)
    }
    return SearchResults(similar.size, false, similar)
  }

  suspend fun loadSimilarExposesFromApi(key: String) =
    try {
      apiClient.similarItems(key).results
    } catch (e: Exception) {
      Logger.e(e, "SIMILAR: got exception")
      emptyList()
    }
}
