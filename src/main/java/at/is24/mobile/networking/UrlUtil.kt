/*
 * Adds query parameters to a URL parsed by OkHttp's HttpUrl. appendQueryParameter returns null
 * when parsing fails, while appendQueryParameters raises a checked URISyntaxException instead.
 */
package at.is24.mobile.networking

import java.net.URISyntaxException

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

object UrlUtil {
    fun appendQueryParameter(
        url: String,
        name: String,
        queryParameterValue: String,
    ): HttpUrl? {
        val urlBuilder = try {
            url.toHttpUrl().newBuilder()
        } catch (_: IllegalArgumentException) {
            // Malformed or non-HTTP URLs end up here, so the function returns null.
            null
        }

        urlBuilder?.addQueryParameter(name, queryParameterValue)

        return urlBuilder?.build()
    }

    @Throws(URISyntaxException::class)
    fun appendQueryParameters(url: String, params: Map<String, String>): HttpUrl = try {
        val builder = url.toHttpUrl().newBuilder()
        // addQueryParameter appends, so a name already in the URL gets a second value rather than
        // being replaced.
        params.forEach { (name, value) ->
            builder.addQueryParameter(name, value)
        }

        builder.build()
    } catch (_: IllegalArgumentException) {
        throw URISyntaxException(url, "can not be parsed")
    }
}
