/*
 * Runs LocationSearchUseCase with every scheduler and dispatcher replaced by immediate ones, so
 * the test reads state right after autoComplete returns. A fake GacSearchApi returns Graz as the
 * only hit, or throws while failing is set. The tests check that typed text yields suggestions
 * while the chosen locations stay selected. They also check that a failed search moves to the
 * Error state without losing the selection.
 */
package at.is24.mobile.locationsearch

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.api.GacSearchApi
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.locationsearch.api.LocationDtoConverterImpl
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.rx.Debouncer
import at.is24.mobile.rx.SchedulingStrategy
import io.reactivex.internal.schedulers.TrampolineScheduler
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LocationSearchUseCaseTest {

  private var failing = false

  private val api = object : GacSearchApi {
    override suspend fun searchForLocations(query: String): GacSearchApi.GacSearchResponse {
      if (failing) throw IllegalStateException("down")
      // The hit carries only a regionId, which the converter turns into a city location equal to
      // graz below.
      return GacSearchApi.GacSearchResponse(listOf(GacSearchApi.GacSearchResponse.LocationDto("Graz", "city", regionId = "601")))
    }
    override suspend fun getNationalities() = error("unused")
    override suspend fun getGeoEntities(geoIds: Array<String>) = error("unused")
    override suspend fun getRelatedLocations(regionId: String) = error("unused")
  }

  /**
   * IMMEDIATE scheduling and a trampoline Debouncer with a 0 delay keep the debounced search on
   * the calling thread.
   */
  private val useCase = LocationSearchUseCase(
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
    SchedulingStrategy.IMMEDIATE,
    Debouncer(TrampolineScheduler.instance(), 0),
    BackgroundDispatcherProvider(Dispatchers.Unconfined),
  )

  private val vienna = Location("900", "Wien", Location.Type.city)
  private val graz = Location("601", "Graz", Location.Type.city)

  @Test
  fun typedTextGivesSuggestionsAndKeepsTheSelection() {
    // Vienna is already selected, with no query and no suggestions yet.
    useCase.setInitialState(LocationSearchUseCase.State.DisplaySuggestions(listOf(vienna), "", emptyList(), true))
    // The padded input shows that the query is trimmed before it reaches the state.
    useCase.autoComplete(" graz ")
    val state = useCase.state as LocationSearchUseCase.State.DisplaySuggestions
    assertEquals("graz", state.query)
    assertEquals(listOf(vienna), state.selection)
    assertEquals(listOf(graz), state.locations)
  }

  @Test
  fun failedSearchKeepsThePreviousSelection() {
    useCase.setInitialState(LocationSearchUseCase.State.DisplaySuggestions(listOf(vienna), "", emptyList(), true))
    failing = true
    useCase.autoComplete("linz")
    // State is read through its shared selection property, so Error also carries the list chosen
    // before the failure.
    assertTrue(useCase.state is LocationSearchUseCase.State.Error)
    assertEquals(listOf(vienna), useCase.state.selection)
  }
}
