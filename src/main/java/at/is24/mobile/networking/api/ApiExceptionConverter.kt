/*
 * Maps exceptions from network calls to ApiException with a Reason. JSON errors become
 * PARSING_FAILURE, IO errors become NETWORK_ERROR or NO_CONNECTION depending on connectivity, and
 * HTTP errors get a reason from the status code. An existing ApiException passes through
 * unchanged. The companion's convert builds an ApiException from an unsuccessful Retrofit
 * Response, or returns null on success.
 */
package at.is24.mobile.networking.api

import android.util.MalformedJsonException

import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.networking.api.ApiException.Reason.NETWORK_ERROR
import at.is24.mobile.networking.api.ApiException.Reason.NOT_FOUND
import at.is24.mobile.networking.api.ApiException.Reason.NO_CONNECTION
import at.is24.mobile.networking.api.ApiException.Reason.PARSING_FAILURE
import at.is24.mobile.networking.api.ApiException.Reason.SERVICE_UNAVAILABLE
import at.is24.mobile.networking.api.ApiException.Reason.UNAUTHORIZED
import at.is24.mobile.networking.api.ApiException.Reason.UNSPECIFIED

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

import java.io.IOException

import retrofit2.HttpException
import retrofit2.Response

class ApiExceptionConverter(val connectionManager: AndroidConnectionManager) {

    /**
     * Branch order matters: MalformedJsonException and JsonEncodingException are IOExceptions, so
     * they must be matched before the IOException branch or they would be reported as network
     * errors.
     */
    fun convert(message: String, e: Throwable?): ApiException = when (e) {
        is MalformedJsonException -> ApiException(message, PARSING_FAILURE, e)

        is JsonDataException -> ApiException(message, PARSING_FAILURE, e)

        is JsonEncodingException -> ApiException(message, PARSING_FAILURE, e)

        is IOException -> ApiException(
            message = message,
            reason = if (connectionManager.isConnectedOrConnecting()) NETWORK_ERROR else NO_CONNECTION,
            cause = e,
        )

        is HttpException -> {
            // Rewrites e's stack trace in place before wrapping, so the cause carries the endpoint
            // frame.
            e.asUnique()
            val code = e.response()?.raw()?.code
            ApiException(
                message = "$message - Http error: $code",
                reason = httpCodeToApiExceptionReason(code),
                cause = e
            )
        }

        else -> e as? ApiException ?: ApiException(message = message, cause = e)
    }

    companion object {

        /**
         * For example, 401 or 403 give UNAUTHORIZED, while 500 or a null code give UNSPECIFIED.
         */
        fun httpCodeToApiExceptionReason(code: Int?) = when (code) {
            401, 403 -> UNAUTHORIZED
            404 -> NOT_FOUND
            503 -> SERVICE_UNAVAILABLE
            else -> UNSPECIFIED
        }

        fun convert(
            response: Response<*>
        ): ApiException? = response.raw().let {
            if (it.isSuccessful) null else {
                val code = it.code
                ApiException("Http Error $code", httpCodeToApiExceptionReason(code), HttpException(response))
            }
        }
    }
}
