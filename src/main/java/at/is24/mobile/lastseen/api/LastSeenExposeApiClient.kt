/*
 * Loads the exposes for a list of ids in one request and returns them in the order the ids were
 * asked for. fetchExposes joins the ids with commas and runs the request through runApiCall, which
 * wraps the outcome in an ApiResult. Coroutine cancellation is rethrown, and any other throwable
 * is logged and turned into a Failure, which fetchExposes reports as an empty list.
 */
package at.is24.mobile.lastseen.api

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.Response

class LastSeenExposeApiClient @Inject constructor(
    private val psaSearchApi: PsaSearchApi,
    private val apiExceptionConverter: ApiExceptionConverter
) {

    /**
     * An empty id list returns at once without a request. A failed request also gives an empty
     * list, so callers cannot tell it apart from having no results. For ids [7, 3, 9] the query is
     * "7,3,9", and a reply of [9, 7] is sorted to [7, 9].
     */
    suspend fun fetchExposes(exposeIds: List<ExposeId>): List<Expose> {
        if (exposeIds.isEmpty()) return emptyList()
        val apiResult = runApiCall("couldn't fetch last seen exposes from exposeIds") {
            val adIds = exposeIds.joinToString(",") { it.value }
            psaSearchApi.fetchExposes(adIds).results
        }
        return when (apiResult) {
            is ApiResult.Success -> {
                // keep the order in which the ids were requested
                val ids = exposeIds.map(ExposeId::value)
                // A result whose id was not requested gets index -1 and sorts to the front.
                // sortedBy is stable, so duplicates keep their reply order.
                apiResult.value.sortedBy { ids.indexOf(it.id) }
            }
            is ApiResult.Failure -> emptyList()
        }
    }

    /**
     * Being inline lets the lambda call suspend functions of the calling suspend function. A
     * Response that is not 2xx becomes a Failure only when convert returns an exception; otherwise
     * it is wrapped as Success.
     */
    private inline fun <T> runApiCall(errorMessage: String, apiCall: () -> T): ApiResult<T> {
        return try {
            val result = apiCall()
            // unsuccessful Retrofit responses are reported as failures too
            if (result is Response<*> && !result.raw().isSuccessful) {
                val exception = ApiExceptionConverter.convert(result)
                if (exception != null) {
                    return ApiResult.Failure(exception)
                }
            }
            ApiResult.Success(result)
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            Logger.e(Throwable(throwable), errorMessage)
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, throwable))
        }
    }
}
