/*
 * Runs RegionalUrlDeeplinkApiClient against a fake API that always answers with one city spot and
 * a fixed redirect URL, varying only the redirect type and the decoded params. An outside redirect
 * yields just that URL, while a result list redirect is turned into a SearchQuery through the real
 * converter. The fake also records the request URL that the client sent.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.resultlist.regionaldeeplink.RegionalDeeplinkApi.RedirectType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RegionalUrlDeeplinkApiClientTest {

  private var sentUrl: String? = null

  private fun client(redirectType: RedirectType, params: RegionalDeeplinkApi.Params) = RegionalUrlDeeplinkApiClient(
    object : RegionalDeeplinkApi {
      override suspend fun getDecodedDeeplinkParams(requestUrl: RegionalDeeplinkApi.RegionalDeeplinkApiRequest) =
        RegionalDeeplinkApi.RegionalDeeplinkApiResponse(
          exactMatch = true,
          params = params,
          spots = listOf(RegionalDeeplinkApi.Spots("Wien", RegionalDeeplinkApi.SpotType.city, listOf("900"), "900")),
          redirectType = redirectType,
          url = "https://example.org/elsewhere",
        ).also { sentUrl = requestUrl.url }
    },
    RegionalDeeplinkToSearchQueryConverter(),
  )

  @Test
  fun outsideRedirectGivesOnlyTheUrl() = runBlocking {
    val result = client(RedirectType.outside, RegionalDeeplinkApi.Params()).createSearchQueryFromUrl("https://host/a")
    assertEquals(RegionalDeepLinkResult.Redirect("https://example.org/elsewhere"), result)
  }

  @Test
  fun resultListLinkBecomesSearchQueryWithFallbacks() = runBlocking {
    val params = RegionalDeeplinkApi.Params(
      sort = Sorting.entries.last(),
      useType = "COMMERCIAL",
      estateType = "PROPERTY",
      primaryPriceFrom = 100.0,
      primaryPriceTo = 200.0,
      numberOfRoomsFromOld = 2.0,
      outdoorSpaces = "TERRACE,BALCONY",
    )
    val result = client(RedirectType.resultlist, params).createSearchQueryFromUrl("https://host/a//b?x=1")

    assertEquals("/a/b?x=1", sentUrl)
    val query = (result as RegionalDeepLinkResult.SearchResult).searchQuery
    // A COMMERCIAL use type with a PROPERTY estate type maps to commercial land. Only the old
    // rooms field was given, so it becomes the lower rooms bound with no upper one.
    assertTrue(RealEstateType.LAND_COMMERCIAL in query.realEstateTypes)
    assertEquals(Range(100.0, 200.0), query.priceRange)
    assertEquals(Range(2.0, null), query.roomsRange)
    assertEquals(Sorting.entries.last(), query.sorting)
    // The spot's id and type become the single location, and the comma-separated outdoor spaces
    // become one criterion each.
    assertEquals(listOf("900" to Location.Type.city), query.locations!!.locations.map { it.id to it.type })
    assertTrue(query.has(SearchCriteria.BALCONY) && query.has(SearchCriteria.TERRACE))
  }
}
