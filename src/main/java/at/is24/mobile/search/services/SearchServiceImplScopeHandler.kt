/*
 * Logs each throwable it is handed as an error, with a fixed message naming the search service's
 * background coroutine.
 */
package at.is24.mobile.search.services

import at.is24.mobile.log.Logger

internal class SearchServiceImplScopeHandler() : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Logger.e(e, "Exception in SearchServiceImpl background coroutine")
    }
}
