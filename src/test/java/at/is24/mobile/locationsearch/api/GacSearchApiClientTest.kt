/*
 * Tests how GacSearchApiClient filters hits and handles cancellation over a fake GacSearchApi. For
 * most queries the fake returns six hits of mixed types, some missing the id their type uses. For
 * "hang" it suspends until cancelled. The tests check which hits become Locations and that
 * cancelling a pending search reaches the caller as CancellationException.
 */
package at.is24.mobile.locationsearch.api

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.api.GacSearchApi.GacSearchResponse.LocationDto
import at.is24.mobile.networking.api.ApiExceptionConverter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class GacSearchApiClientTest {

  private val api = object : GacSearchApi {
    override suspend fun searchForLocations(query: String) = if (query == "hang") awaitCancellation() else GacSearchApi.GacSearchResponse(
      listOf(
        LocationDto("Wien", "city", regionId = "900"),
        LocationDto("1010 Wien", "postcode", zipCode = "1010"),
        LocationDto("bad zip", "postcode", zipCode = "A-10"),
        LocationDto("Ring", "customArea", shapeId = "s1"),
        LocationDto("no shape", "customArea"),
        LocationDto("unknown", "planet", regionId = "1"),
      )
    )
    override suspend fun getNationalities() = error("unused")
    override suspend fun getGeoEntities(geoIds: Array<String>) = error("unused")
    override suspend fun getRelatedLocations(regionId: String) = error("unused")
  }

  private val client = GacSearchApiClient(
    api,
    ApiExceptionConverter(
      AndroidConnectionManager(
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
      )
    ),
    LocationDtoConverterImpl(),
    BackgroundDispatcherProvider(Dispatchers.Unconfined),
  )

  @Test
  fun suggestionsKeepOnlyHitsWithTheIdTheirTypeNeeds() = runBlocking {
    val suggestions = client.searchForLocations("wien").locations
    // City uses regionId, postcode uses zipCode and customArea uses shapeId as the Location id,
    // with the DTO's label kept. The bad zip, the shapeless area and the unknown planet type are
    // dropped, so only three of the six remain.
    assertEquals(
      listOf(
        Location("900", "Wien", Location.Type.city),
        Location("1010", "1010 Wien", Location.Type.postcode),
        Location("s1", "Ring", Location.Type.customArea),
      ),
      suggestions,
    )
  }

  @Test
  fun aCancelledSearchEndsAsCancellation() = runBlocking {
    var thrown: Throwable? = null
    // Unconfined starts the search on this thread right away, so it is already suspended in
    // awaitCancellation when cancel is called.
    val search = launch(Dispatchers.Unconfined) {
      try { client.searchForLocations("hang") } catch (e: Throwable) { thrown = e }
    }
    search.cancel()
    search.join()
    // thrown is set in the coroutine's catch, which has run by the time join returns.
    assertTrue(thrown is CancellationException)
  }
}
