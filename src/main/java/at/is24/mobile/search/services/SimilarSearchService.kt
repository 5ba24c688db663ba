/*
 * Returns listings similar to a given expose and wraps them in SearchResults. Non-empty lists are
 * kept in a timed cache per expose id, so repeated requests within that window skip the network.
 */
package at.is24.mobile.search.services

import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.log.Logger
import at.is24.mobile.search.api.SearchApiClient
import at.is24.mobile.util.cache.TimedCache

import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException

internal class SimilarSearchService(
    private val apiClient: SearchApiClient,
    cuckooClock: CuckooClock) {
	/**
	 * Entries expire after five minutes, measured against the injected clock.
	 */
	private val cache = TimedCache<String, List<Expose>>(Duration.ofMinutes(5L), cuckooClock)

	suspend fun getSimilarExposes(exposeId: String): SearchResults {
		// An empty list, as a failed load gives, is not stored, so the next call loads again.
		val exposes = cache.get(exposeId) ?: loadSimilarExposesFromApi(exposeId).also { if (it.isNotEmpty()) cache[exposeId] = it }
		return SearchResults(exposes.size, false, exposes)
	}

	private suspend fun loadSimilarExposesFromApi(exposeId: String): List<Expose> {
		return try {
			apiClient.similarItems(exposeId).results
		} catch (e: Exception) {
			// Cancellation is rethrown so the coroutine stops, instead of being logged and turned
			// into an empty list.
			if (e is CancellationException) throw e
			Logger.e(e, "SIMILAR: got exception")
			emptyList()
		}
	}
}
