/*
 * Runs a similar-items search in the background and publishes Loading, then either Idle with the
 * results or Error, to the registered listeners on the main thread. execute records the query,
 * cancels any search still running and launches a new one in a scope that logs uncaught errors.
 * The latest state stays readable through state.
 */
package at.is24.mobile.carousel

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.expose.section.similar.SimilarSearchUseCase
import at.is24.mobile.lib.coroutine.SafeCoroutineScope
import at.is24.mobile.log.Logger
import at.is24.mobile.mvp.State

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class RetrySearchUseCase(
    dispatcherProvider: BackgroundDispatcherProvider,
) {
    companion object {
        val EMPTY = State.Idle(SearchResults.EMPTY)
    }

    var searchQuery: SearchQuery? = null
        private set
    private var job: Job? = null

    private val scope = SafeCoroutineScope(dispatcherProvider.backgroundDispatcher) {
        Logger.e(it, "Error in RetrySearchUseCase")
    }

    internal val listeners = ArrayList<State.Listener>()

    var state: State<SearchResults> = EMPTY
        private set

    private suspend fun emitState(state: State<SearchResults>) {
        // The field is updated on the background thread before listeners are notified on Main.
        this.state = state

        withContext(Dispatchers.Main) {
            listeners.forEach(state::notify)
        }
    }

    fun execute(searchQuery: SearchQuery) {
        this.searchQuery = searchQuery

        // Cancelling first means only the newest query can emit results.
        job?.cancel()
        job = scope.launch {
            emitState(State.Loading(SearchResults.EMPTY))
            try {
                // If this instance is not a SimilarSearchUseCase, the cast throws and is reported
                // as Error.
                val searchResult = (this@RetrySearchUseCase as SimilarSearchUseCase).similarItems(searchQuery)
                emitState(State.Idle(searchResult))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emitState(State.Error(SearchResults.EMPTY, e))
            }
        }
    }
}
