/*
 * Turns a search response DTO into a domain Page, building a minimal expose from each hit through
 * the parent adapter's helper. Hits that throw or yield null are dropped.
 */
package at.is24.mobile.expose.api

import at.is24.mobile.domain.search.Page
import at.is24.mobile.expose.api.dto.PsaPageResponse
import at.is24.mobile.log.Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kotlin.math.ceil

class PsaPageResponseJsonAdapter(private val pageSize: Int) : ExposeResponseJsonAdapter() {

  @FromJson fun pageFromJson(pageJson: PsaPageResponse): Page {
    val totalElements = pageJson.totalHits
    // The constructor's pageSize is used only when numberOfPages is missing: 45 hits with pageSize
    // 20 give ceil(2.25) = 3 pages.
    val totalPages = pageJson.numberOfPages ?: ceil(totalElements.toDouble() / pageSize).toInt()
    val page = pageJson.page ?: 0
    val exposes = pageJson.hits.orEmpty().mapNotNull {
      try {
        ExposeResponseJsonAdapter.minimalExposeFromJson(ExposeBuilder(), it)?.build()
      } catch (exception: Exception) {
        Logger.facade.e(exception, "Could not parse expose entity")
        null
      }
    }

    return Page(exposes, totalElements, page, totalPages)
  }

  /**
   * Serializing a Page is unsupported: this only logs an error and returns an empty string.
   */
  @ToJson @Deprecated("") fun pageToJsonFakeConverterMethod(entity: Page): String {
    val error = "Illegal try to convert Page to Json: $entity"
    Logger.facade.e(IllegalStateException("wanted to convert Page to json"), error)
    return ""
  }
}
