/*
 * Runs SavedSearchApiClient against a fake SavedSearchApi that returns one saved search built from
 * the mutable savedFilter and records every create request. The tests check how a stored filter is
 * read into a SearchQuery, covering type, price, flags and channels. They also check which filter
 * a new saved search sends for an empty query.
 */
package at.is24.mobile.savedsearch

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.location.LocationService
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.savedsearch.dto.ActiveChannelsRequest
import at.is24.mobile.savedsearch.dto.CreateLastSearchRequest
import at.is24.mobile.savedsearch.dto.CreateSavedSearchRequest
import at.is24.mobile.savedsearch.dto.SavedSearchDto
import at.is24.mobile.savedsearch.dto.SavedSearchesResponse
import at.is24.mobile.savedsearch.dto.SearchFilterDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Response

@RunWith(AndroidJUnit4::class)
class SavedSearchApiClientTest {

  private val requests = mutableListOf<CreateSavedSearchRequest>()

  /**
   * All fields except the id and the filter are fixed, with PUSH as the only active channel.
   */
  private fun dto(id: String, filter: SearchFilterDto) =
    SavedSearchDto(id, "label", null, null, null, null, listOf(Channel.PUSH), "2024-05-01", filter, null, null)

  /**
   * The second test replaces this before reading, so each test sees its own stored filter.
   */
  private var savedFilter = SearchFilterDto(typeUseType = "COMMERCIAL", priceFrom = 100000.0, priceSqmFrom = 2000.0)

  private val api = object : SavedSearchApi {
    override suspend fun allSavedSearches() = SavedSearchesResponse(listOf(dto("s1", savedFilter)))
    // Keeps the request for inspection and answers with an empty filter under the id new-id.
    override suspend fun createSavedSearch(request: CreateSavedSearchRequest): SavedSearchDto {
      requests += request
      return dto("new-id", SearchFilterDto())
    }
    // Calls that these tests do not make fail.
    override suspend fun deleteSavedSearch(savedSearchId: String): Response<Unit> = error("unused")
    override suspend fun updateChannels(fulfillmentId: String, request: ActiveChannelsRequest) = error("unused")
    override suspend fun latestSearch(): Response<SavedSearchDto> = error("unused")
    override suspend fun createLastSearch(request: CreateLastSearchRequest) = error("unused")
  }

  private val client = SavedSearchApiClient(api, object : LocationService {}, ApiExceptionConverter(
    AndroidConnectionManager(
      ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    )
  ))

  @Test
  fun savedSearchesAreReadIntoQueriesAndANewOneSearchesAllStatesWithoutALocation() = runBlocking {
    // the absolute price wins over the price per square metre, which is still flagged
    val saved = (client.allSavedSearches() as ApiResult.Success).value.single()
    assertEquals("s1", saved.savedSearchId)
    // A COMMERCIAL use type is read as all commercial types, and the lower price bound comes
    // without an upper one.
    assertEquals(setOf(RealEstateType.COMMERCIAL_ALL), saved.realEstateTypes.toSet())
    assertEquals(Range(100000.0, null), saved.priceRange)
    assertTrue(saved.isPricePerSqm)
    assertEquals(setOf(Channel.PUSH), saved.activeChannels)

    val created = (client.createSavedSearch("title", "name", SearchQuery()) as ApiResult.Success).value
    assertEquals("new-id", created.savedSearchId)
    // The empty query has no location, so the request's geo hierarchy lists all federal state ids
    // joined by commas.
    assertEquals(Location.ALL_FEDERAL_STATES.joinToString(",") { it.id }, requests.single().filter["localizationGeoHierarchy"])
  }

  @Test
  fun savedFlagsAreReadAsSavedAndAFalseFlagAddsNoCriterion() = runBlocking {
    savedFilter = SearchFilterDto(hasCommission = true, isPrivateInsertion = false, isInvestmentProperty = true)
    val saved = (client.allSavedSearches() as ApiResult.Success).value.single()
    // A true commission flag means the query is not one without commission. A false private
    // insertion flag adds no criterion, while a true investment flag adds PT_INVESTMENT.
    assertFalse(saved.hasNoCommission)
    assertFalse(saved.has(SearchCriteria.IS_PRIVATE_INSERTION))
    assertTrue(saved.has(SearchCriteria.PT_INVESTMENT))
  }
}
