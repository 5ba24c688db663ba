package at.is24.mobile.common.image

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Takes a url string and sets the width and height (w and h) query parameters
 * e.g. `url/Project.jpg` -> `url/Project.jpg?w=100&h=100`
 *
 * The original query parameters are kept.
 */
data class OnlineScalingImageUrlProvider(
  val url: String?,
  private val debugTitle: String? = null
) {

  /**
   * A null, empty or unparseable url leaves this null, so scaledUrl then returns null.
   */
  private val _url: HttpUrl? =
    url
      ?.takeIf { it.isNotEmpty() }
      ?.toHttpUrlOrNull()

  /**
   * Existing w and h values are replaced and other parameters kept, e.g. "a.jpg?x=1&w=10" with
   * 100, 100 gives "a.jpg?x=1&w=100&h=100".
   */
  fun scaledUrl(widthPx: Int, heightPx: Int): String? =
    _url
      ?.newBuilder()
      ?.setQueryParameter("w", "$widthPx")
      ?.setQueryParameter("h", "$heightPx")
      ?.build()
      ?.toString()

  override fun toString(): String {
    return "OnlineScalingImageUrlProvider(${debugTitle?.let { "$it; " } ?: ""}$_url)"
  }
}
