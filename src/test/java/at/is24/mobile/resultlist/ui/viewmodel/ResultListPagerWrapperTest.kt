/*
 * Runs ResultListPagerWrapper against fakes that delegate to a proxy that throws on every member.
 * Each fake overrides only the calls a load needs: the paginated search, the favourite state
 * lookup, the contact allowance and event tracking. The search fake builds as many listings as
 * listingsPerPage, with ids derived from the offset, and records each request. The tests check the
 * page request size, listing states, paging keys, the total count callback, and where ads are
 * placed across pages.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostApi
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostRepository
import at.is24.mobile.resultlist.reporting.ResultListReporter
import at.is24.mobile.resultlist.topproperty.TopPropertyApi
import at.is24.mobile.resultlist.topproperty.TopPropertyRepository
import at.is24.mobile.util.VolatileCache
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ResultListPagerWrapperTest {

  private val searches = mutableListOf<String>()
  private val favorite = ExposeId("2")
  /**
   * Listings the search returns per call; the ad test raises it to 21.
   */
  private var listingsPerPage = 3

  private val searchService = object : SearchService by unused() {
    override suspend fun searchResultWithPagination(query: SearchQuery, offset: Int, limit: Int): Page {
      searches += "page=$offset size=$limit"
      // Ids are offset * 100 + n, so offset 0 yields 1, 2 and 3; 25 is the total later passed to
      // updateResultCount.
      return Page((1..listingsPerPage).map { n -> Expose(RealEstateType.APARTMENT).apply { id = "${offset * 100 + n}" } }, 25, offset, 2)
    }
  }

  private val exposeService = object : ExposeService by unused() {
    // Only listing 2 is a favourite, giving false, true, false for the first page.
    override fun getExposeState(exposeId: ExposeId) = ExposeState(isFavorite = exposeId == favorite)
  }

  private val allowanceChecker = object : UserFeatureAllowanceChecker by unused() {
    override fun getContactFeatureAllowanceForExpose(expose: Expose) = ContactFeatureAllowance.OK_DEFAULT
  }

  private val reporting = object : Reporting by unused() {
    override fun trackEvent(event: Reporting.Event) = Unit
  }

  private val apiExceptionConverter = ApiExceptionConverter(
    AndroidConnectionManager(
      ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    )
  )

  private val wrapper = ResultListPagerWrapper(
    searchService,
    AquiseBoostRepository(unused<AquiseBoostApi>(), SearchQueryToApiParameterConverter, apiExceptionConverter),
    TopPropertyRepository(unused<TopPropertyApi>(), apiExceptionConverter),
    exposeService,
    VolatileCache(),
    ResultListReporter(reporting, ResultListAdTargetingConverter(SearchQueryToApiParameterConverter)),
    allowanceChecker,
    CoroutineScope(Dispatchers.Unconfined),
  )

  @Test
  fun aSearchGivesThePageOfListingsWithTheirStatesAndTheTotalCount() = runBlocking {
    var resultCount: Int? = null
    wrapper.updateResultCount = { resultCount = it }

    val page = wrapper.load(SearchQuery(), 0)

    // A request for 21 listings is made even though the fake returns only 3.
    assertEquals(listOf("page=0 size=21"), searches)
    val listings = page.data.map { it as ResultListItem.ListingItem }
    assertEquals(listOf("1", "2", "3"), listings.map { it.listing.id.value })
    assertEquals(listOf(false, true, false), listings.map { it.state.isFavorite })
    // The first page has no previous key and points to page 1 as the next.
    assertEquals(null, page.prevKey)
    assertEquals(1, page.nextKey)
    assertEquals(25, resultCount)
  }

  /** Ad slots are global positions (every 7th, counting ads) that carry on across page edges; ad units 1-3, then 4/5 by parity. */
  @Test
  fun adsSitInEverySeventhSlotAcrossPages() = runBlocking {
    listingsPerPage = 21
    // Index of each ad within its own page, together with the ad item.
    val ads = (0..1).map { page -> wrapper.load(SearchQuery(), page).data.withIndex().filter { it.value is ResultListItem.AdItem } }
    // Page 0 holds 21 listings and 3 ads, 24 items in all. Page 1 continues at global slot 24, so
    // its first ad lands at local 3 (global 27), then at 10, 17 and 24.
    assertEquals(listOf(listOf(6, 13, 20), listOf(3, 10, 17, 24)), ads.map { page -> page.map { it.index } })
    assertEquals(listOf(6, 13, 20, 27, 34, 41, 48), ads.flatten().map { (it.value as ResultListItem.AdItem).adIndex })
    assertEquals(listOf(1, 2, 3, 4, 5, 4, 5), ads.flatten().map { (it.value as ResultListItem.AdItem).adModel.position })
  }

  /**
   * Members of a by unused() delegate that are not overridden fail with the method's name.
   */
  private inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
      error("unused: ${method.name}")
    } as T
}
