/*
 * Wraps ContactApi calls so that each public method either returns the decoded body or throws.
 * Both public methods route the call through apiCall, which turns unsuccessful raw responses and
 * thrown errors into ApiResult.Failure, logs errors that are not ignored with a per-call message,
 * and lets cancellation propagate; the result then goes to valueOrThrowApiException.
 */
package at.is24.mobile.contact.api

import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.valueOrThrowApiException
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class ContactApiClient(
    private val api: ContactApi,
    private val apiExceptionConverter: ApiExceptionConverter
) {

    suspend fun getContactRequestConfig(accountId: String): List<ContactRequestConfiguration> {
        // The account id is put into the message, so logged failures can be told apart per
        // account.
        return apiCall("Could not get contact request configuration for account id '$accountId'") {
            api.getContactRequestConfig(accountId)
        }.valueOrThrowApiException()
    }

    suspend fun sendContactRequest(request: ContactRequest): ContactResponse {
        return apiCall("Could not send contact request") {
            api.sendContactRequest(request)
        }.valueOrThrowApiException()
    }

    /**
     * Runs the call and wraps its outcome. Unsuccessful raw responses and thrown errors become failures;
     * errors are logged unless their class or HTTP code is in the ignore lists.
     */
    private inline fun <T> apiCall(
        errorMessage: String,
        ignoredExceptions: List<Class<*>> = emptyList(),
        ignoredHttpCodes: List<Int> = emptyList(),
        call: () -> T
    ): ApiResult<T> {
        return try {
            val value = call()
            // Only a raw Retrofit Response can carry an unsuccessful status without throwing; the
            // API methods here return decoded bodies, so for them this stays false and HTTP errors
            // arrive as HttpException.
            val failure = if (value is Response<*> && !value.raw().isSuccessful) {
                ApiExceptionConverter.convert(value)
            } else {
                null
            }
            if (failure != null) ApiResult.Failure(failure) else ApiResult.Success(value)
        } catch (e: Throwable) {
            // Rethrown so that coroutine cancellation is neither logged nor reported as an API
            // failure.
            if (e is CancellationException) throw e
            // Both public methods keep the empty defaults, so for them every other error is
            // logged.
            val ignored = ignoredExceptions.any { it.isAssignableFrom(e.javaClass) } ||
                (e is HttpException && ignoredHttpCodes.any { e.code() == it })
            if (!ignored) {
                Logger.facade.e(Throwable(e), errorMessage)
            }
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
    }
}
