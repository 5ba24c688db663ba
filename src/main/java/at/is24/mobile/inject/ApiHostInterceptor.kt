package at.is24.mobile.inject

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting that points every API host at another server: when the system property
 * `api.host` holds a base URL (such as `http://127.0.0.1:8089`), each request keeps its path and
 * query but goes to that scheme, host and port. Unset, requests go where the app sends them.
 */
object ApiHostInterceptor : Interceptor {
  const val PROPERTY = "api.host"

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val base = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()
      ?: return chain.proceed(request)
    val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
    return chain.proceed(request.newBuilder().url(url).build())
  }
}
