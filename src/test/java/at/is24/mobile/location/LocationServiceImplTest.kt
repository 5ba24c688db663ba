/*
 * Checks the id cache of LocationServiceImpl over a fake GacSearchApi that logs each batch of ids
 * and knows every id except 999. The first call fills the cache. The second call asks the api only
 * for the uncached ids. The third call is fully cached and makes no request.
 */
package at.is24.mobile.location

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.api.GacSearchApi
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.locationsearch.api.LocationDtoConverterImpl
import at.is24.mobile.networking.api.ApiExceptionConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LocationServiceImplTest {

  private val requested = mutableListOf<List<String>>()

  private val api = object : GacSearchApi {
    override suspend fun getGeoEntities(geoIds: Array<String>): List<GacSearchApi.GeoEntity> {
      requested += geoIds.toList()
      // 999 plays an id the api does not know: it is requested but never returned.
      return geoIds.filter { it != "999" }.map { GacSearchApi.GeoEntity(label = "L$it", geoId = it, type = Location.Type.city) }
    }
    override suspend fun searchForLocations(query: String) = error("unused")
    override suspend fun getNationalities() = error("unused")
    override suspend fun getRelatedLocations(regionId: String) = error("unused")
  }

  private val service = LocationServiceImpl(
    GacSearchApiClient(
      api,
      ApiExceptionConverter(
        AndroidConnectionManager(
          ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        )
      ),
      LocationDtoConverterImpl(),
      BackgroundDispatcherProvider(Dispatchers.Unconfined),
    ),
    CuckooClock(),
  )

  @Test
  fun cachedIdsAreNotRequestedAgainAndFollowTheFetchedOnes() = runBlocking {
    assertEquals(listOf("601"), service.getLocationsForIds(listOf("601")).map { it.id })

    val locations = service.getLocationsForIds(listOf("601", "900", "999"))

    // only the uncached ids go to the api; an id it does not know is left out
    assertEquals(listOf(listOf("601"), listOf("900", "999")), requested)
    // The freshly fetched 900 comes first and the cached 601 follows, while the unknown 999 is
    // absent.
    assertEquals(listOf("900", "601"), locations.map { it.id })

    service.getLocationsForIds(listOf("601", "900"))
    // Still two batches: both ids were cached by the earlier calls.
    assertEquals(2, requested.size)
  }
}
