/*
 * Wraps each OfferApi call in an ApiResult, so callers get Success or Failure values instead of
 * exceptions. Every method calls offerApi once and maps a normal return to Success. Any thrown
 * error is logged with that method's fixed message and turned into Failure by
 * apiExceptionConverter. Coroutine cancellation is rethrown rather than converted. getDrafts also
 * reports a failed raw Retrofit response as Failure, even when no exception is thrown.
 */
package at.is24.mobile.offer.api

import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class OfferApiClient(
    val offerApi: OfferApi,
    val apiExceptionConverter: ApiExceptionConverter
) {
    suspend fun getDrafts(): ApiResult<List<Draft>> {
        val errorMessage = "couldn't fetch list of drafts"
        return try {
            val drafts = offerApi.getDrafts()
            // An unsuccessful raw Retrofit response is reported as a failure
            val rawResult: Any = drafts
            // Failure is returned only when the response is unsuccessful and the static converter
            // yields a non-null exception; if it yields null, the unsuccessful response still
            // falls through to Success.
            if (rawResult is Response<*> && !rawResult.raw().isSuccessful) {
                val exception: ApiException? = ApiExceptionConverter.convert(rawResult)
                if (exception != null) {
                    return ApiResult.Failure(exception)
                }
            }
            // Reached for any value that is not an unsuccessful Response, so the list is passed on
            // unchanged.
            drafts.let { ApiResult.Success(it) }
        } catch (e: Throwable) {
            // Rethrowing keeps a cancelled coroutine cancelled; without it, cancellation would be
            // logged and returned as an ordinary Failure.
            if (e is CancellationException) throw e
            Logger.facade.e(Throwable(e), errorMessage)
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
    }

    suspend fun deleteDraft(draftId: String): ApiResult<Unit> {
        val errorMessage = "couldn't delete draft"
        return try {
            // The returned value is ignored, so any call that returns without throwing counts as
            // success.
            offerApi.deleteDraft(draftId)
                .let { ApiResult.Success(Unit) }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger.facade.e(Throwable(e), errorMessage)
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
    }

    suspend fun unpublishDraft(draftId: String): ApiResult<Unit> {
        val errorMessage = "couldn't unpublish draft"
        return try {
            offerApi.unpublishDraft(draftId)
                .let { ApiResult.Success(Unit) }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger.facade.e(Throwable(e), errorMessage)
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
    }

    /**
     * Uses the same catch and cancellation handling as the methods above, applied to an externalId
     * rather than a draft id.
     */
    suspend fun cancelSubscription(externalId: String): ApiResult<Unit> {
        val errorMessage = "couldn't cancel draft subscription"
        return try {
            offerApi.cancelSubscription(externalId)
                .let { ApiResult.Success(Unit) }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger.facade.e(Throwable(e), errorMessage)
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
    }
}
