/*
 * Gives NearbyUseCase and TopPropertiesUseCase a fake PsaSearchApi that logs the sort, size and
 * offset of each call, then checks what each use case requests. It also checks that the total
 * result count comes straight from the returned Page. The nearby case goes through fetchPage and
 * the top case through searchByFeature, and the log must show them in that order.
 */
package at.is24.mobile.home

import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.home.nearby.NearbyApiClient
import at.is24.mobile.home.nearby.NearbyUseCase
import at.is24.mobile.home.topproperties.TopPropertiesApiClient
import at.is24.mobile.home.topproperties.TopPropertiesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeApiClientsTest {

    private val calls = mutableListOf<String>()

    private val api = object : PsaSearchApi {
        override suspend fun fetchPage(parameters: Map<String, String>, size: Int, from: Int, sort: String?): Page {
            calls += "page sort=${parameters["sort"]} size=$size from=$from"
            // The test expects this 57 back unchanged as the nearby total.
            return Page(emptyList(), 57, 0, 6)
        }
        override suspend fun searchByFeature(parameters: Map<String, String>, features: String): Page {
            calls += "features=$features sort=${parameters["sort"]} size=${parameters["size"]}"
            // The 20 returned here is the total the top-properties assertion expects.
            return Page(emptyList(), 20, 0, 1)
        }
        override suspend fun similarProperties(exposeId: String) = error("unused")
        override suspend fun fetchExposes(exposeIds: String) = error("unused")
    }

    /**
     * Unconfined runs the use cases' background work on the calling thread, so the calls are
     * logged in the order the test makes them.
     */
    private val dispatchers = BackgroundDispatcherProvider(Dispatchers.Unconfined)

    @Test
    fun `the nearby section asks one page of 10 by distance and the top section 20 random featured, keeping the server's totals`() = runBlocking {
        assertEquals(57, NearbyUseCase(NearbyApiClient(api), dispatchers, 0).execute(SearchQuery()).totalResultsCount)
        assertEquals(20, TopPropertiesUseCase(TopPropertiesApiClient(api), dispatchers).execute(SearchQuery()).totalResultsCount)
        assertEquals(
            listOf("page sort=DISTANCE size=10 from=0", "features=FEATURED_ON_APPS sort=RANDOM size=20"),
            calls,
        )
    }
}
