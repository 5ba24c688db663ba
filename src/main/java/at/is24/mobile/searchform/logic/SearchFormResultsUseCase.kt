/*
 * Fetches the number of listings that match a search query and turns it into a SearchResult. The
 * query becomes an API parameter map and one page request is made. Failures other than
 * cancellation are logged and wrapped in ApiResult.Failure. The page's maxItems then selects the
 * result case.
 */
package at.is24.mobile.searchform.logic

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import java.util.concurrent.CancellationException

public class SearchFormResultsUseCase(
    private val psaSearchApi: PsaSearchApi,
    private val converter: SearchQueryToApiParameterConverter,
    private val apiExceptionConverter: ApiExceptionConverter,
) {
    public suspend fun fetchResults(query: SearchQuery): SearchResult {
        val parameterMap = converter.convertToApiParameterMap(query)
        val throwableErrorMessage = "couldn't fetch result count for $query"
        // Matched with isAssignableFrom, so subclasses of CancellationException are also left
        // unlogged; they are rethrown rather than becoming a Failure.
        val ignoredExceptions = listOf(CancellationException::class.java)
        val pageResult: ApiResult<Page> = try {
            // Only maxItems of the returned page is read below, so the items themselves are never
            // used here.
            ApiResult.Success(psaSearchApi.fetchPage(parameterMap, 0, 0, null))
        } catch (e: Throwable) {
            // Cancellation has to propagate so that the calling coroutine actually stops.
            if (e is CancellationException) throw e
            // ignored exception types are not logged
            if (ignoredExceptions.none { it.isAssignableFrom(e.javaClass) }) {
                Logger.facade.e(Throwable(e), throwableErrorMessage)
            }
            ApiResult.Failure(apiExceptionConverter.convert(throwableErrorMessage, e))
        }
        // A Failure becomes UnknownResults, and the converted error is dropped.
        return when (pageResult) {
            is ApiResult.Success -> {
                val results = pageResult.value.maxItems
                // maxItems 0 gives NoResultsFound, and 12 gives ResultsFound(12).
                if (results == 0) SearchResult.NoResultsFound.INSTANCE else SearchResult.ResultsFound(results)
            }
            else                 -> SearchResult.UnknownResults.INSTANCE
        }
    }
}
