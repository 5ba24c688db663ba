/*
 * Asks the search API how many listings match a search query and turns the answer into a
 * SearchResult. The query becomes an API parameter map and one page is fetched. An unsuccessful
 * Retrofit response or a thrown exception becomes an ApiResult.Failure, which maps to Error. A
 * successful page maps by its maxItems count to either NoResultsFound or ResultsFound.
 */
package at.is24.mobile.search.logic

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.CancellationException
import javax.inject.Inject

class SearchFormResultsUseCase @Inject constructor(
    private val psaSearchApi: PsaSearchApi,
    private val converter: SearchQueryToApiParameterConverter,
    private val apiExceptionConverter: ApiExceptionConverter,
) {
    suspend fun fetchResults(query: SearchQuery): SearchResult {
        val apiParameters = converter.convertToApiParameterMap(query)
        val errorMessage = "couldn't fetch result count for $query"
        // Coroutine cancellation surfaces as this exception type, so cancelling the caller fails
        // the lookup without logging it.
        val notLoggedExceptions = listOf(CancellationException::class.java)
        // Because this list is empty, no HttpException status code is exempted from logging.
        val ignoredHttpCodes = emptyList<Int>()
        val page: ApiResult<Page> = try {
            val fetchedPage = psaSearchApi.fetchPage(apiParameters, 0, 0, null)
            val response = fetchedPage as Any
            // Only a Retrofit Response is checked for success, and any other fetched value counts
            // as success.
            val responseError = if (response is Response<*> && !response.isSuccessful) {
                apiExceptionConverter.convert(response)
            } else {
                null
            }
            if (responseError != null) ApiResult.Failure(responseError) else ApiResult.Success(fetchedPage)
        } catch (e: Throwable) {
            // Excluded exception types and ignored HTTP codes are not logged, but still reported as failure
            val isLoggable = notLoggedExceptions.none { it.isAssignableFrom(e.javaClass) }
            val isIgnoredHttpCode = e is HttpException && ignoredHttpCodes.any { it == e.code() }
            if (isLoggable && !isIgnoredHttpCode) {
                Logger.e(Throwable(e), errorMessage)
            }
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
        return when (page) {
            is ApiResult.Failure -> SearchResult.Error
            is ApiResult.Success -> when (val pageSize = page.value.maxItems) {
                // A maxItems of 0 yields NoResultsFound, while 12 yields ResultsFound(12).
                0 -> SearchResult.NoResultsFound
                else -> SearchResult.ResultsFound(pageSize)
            }
        }
    }
}
