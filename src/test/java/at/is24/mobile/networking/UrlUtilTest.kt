/*
 * Tests UrlUtil's query helpers. appendQueryParameter adds to an existing query and returns null
 * for text that is not a URL. appendQueryParameters keeps an existing key and adds a second value,
 * and throws URISyntaxException for "mailto:x".
 */
package at.is24.mobile.networking

import java.net.URISyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UrlUtilTest {
  @Test fun appendsQueryParametersAndRejectsMalformedUrls() {
    assertEquals(
      "https://www.listings.example/search?a=1&page=2",
      UrlUtil.appendQueryParameter("https://www.listings.example/search?a=1", "page", "2").toString(),
    )
    assertNull(UrlUtil.appendQueryParameter("not a url", "page", "2"))
    assertEquals(
      "https://h.example/?a=1&a=2",
      UrlUtil.appendQueryParameters("https://h.example/?a=1", mapOf("a" to "2")).toString(),
    )
    try {
      UrlUtil.appendQueryParameters("mailto:x", mapOf("a" to "b"))
      // This line runs only if no exception was thrown, and it fails the test; the empty catch is
      // the passing path.
      throw AssertionError("expected URISyntaxException")
    } catch (expected: URISyntaxException) {
    }
  }
}
