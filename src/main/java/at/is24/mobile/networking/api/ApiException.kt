/*
 * Wraps API failures in an exception carrying a Reason. When the cause is a Retrofit
 * HttpException, it snapshots the request URL, body and headers and the response code, error body
 * and headers at construction. Otherwise those fields are null and the error body is empty.
 */
package at.is24.mobile.networking.api

import java.io.IOException

import kotlin.text.Charsets

import okio.Buffer

import retrofit2.HttpException
import retrofit2.Response

/**
 * The error body is appended to the message and the result trimmed, so an empty body leaves just
 * the message.
 */
class ApiException private constructor(
    message: String,
    val reason: Reason,
    cause: Throwable? = null,
    errorBody: String
) : Exception("$message $errorBody".trim(), cause) {

    constructor(
        message: String,
        reason: Reason = Reason.UNSPECIFIED,
        cause: Throwable? = null
    ) : this(message, reason, cause, errorBody = (cause as? HttpException).errorBody())

    val response: Response<*>? = (cause as? HttpException)?.response()

    val requestUrl: String? = response?.raw()?.request?.url?.toString()

    private val requestContentMaxReadSize = 2_000L

    /**
     * Rebuilds the request to copy its body into a buffer and keeps at most the first 2,000 bytes
     * as UTF-8, so a 5,000-byte body is cut to 2,000. An IOException yields null.
     */
    val requestBody: String? = try {
        response?.raw()?.request?.newBuilder()?.build()?.body?.run {
            val buffer = Buffer()
            writeTo(buffer)
            if (buffer.size > requestContentMaxReadSize) {
                buffer.readString(requestContentMaxReadSize, Charsets.UTF_8)
            } else {
                buffer.readUtf8()
            }
        }
    } catch (e: IOException) {
        null
    }

    val requestHeaders: String? = response?.raw()?.request?.run { headers.toString() }

    val responseCode: Int? = response?.code()

    val responseErrorBody: String = errorBody

    val responseHeaders: String? = response?.raw()?.headers?.toString()

    enum class Reason {
        UNSPECIFIED,
        CONVERSION_ERROR,
        NO_CONNECTION,
        SERVICE_UNAVAILABLE,
        UNAUTHORIZED,
        NOT_FOUND,
        PARSING_FAILURE,
        NETWORK_ERROR
    }
}

/**
 * Gives an empty string when the exception, its response or the error body is null.
 */
private fun HttpException?.errorBody(): String =
    this?.response()?.errorBody()?.string() ?: ""
