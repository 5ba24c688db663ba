/*
 * Adds app identification headers to every outgoing OkHttp request, supplies a JSON Accept header
 * only when the caller set none, and sets Accept-Language from the user's current app language
 * before passing the rebuilt request on.
 */
package at.is24.mobile.common.http

import at.is24.mobile.language.UserLanguage
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val userAgent: String,
    private val acceptLanguageProvider: UserLanguage,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestWithUserAgent = originalRequest.newBuilder()
            .header("User-Agent", userAgent)
            .header("X-App-Platform", "android")
            .header("X-App-Version", "34502")
            .header("Client-key", "YOUR_CLIENT_KEY")

        // A caller's own Accept header is kept, because header() would otherwise replace it.
        if (originalRequest.headers["Accept"] == null) {
            requestWithUserAgent.header("Accept", "application/json")
        }

        requestWithUserAgent.header("Accept-Language", acceptLanguageProvider.appLanguageType.locale.language)
        return chain.proceed(requestWithUserAgent.build())
    }
}
