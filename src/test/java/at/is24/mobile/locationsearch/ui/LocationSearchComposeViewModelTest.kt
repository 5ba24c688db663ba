/*
 * Exercises how LocationSearchComposeViewModel groups related locations. A fake GacSearchApi
 * answers each related-locations request through the related lambda, which tests may swap. Every
 * coroutine runs on Unconfined dispatchers, and Robolectric drains main-looper work before the
 * SELECTION view state is read. The tests cover expanding a picked region into its parts and
 * applying only the checked ones, and a second pick while the first still loads. They also cover
 * checking siblings one by one, and keeping preselected cities when their related lookup fails.
 */
package at.is24.mobile.locationsearch.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.api.GacSearchApi
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.locationsearch.api.LocationDtoConverterImpl
import at.is24.mobile.locationsearch.countries.CountriesRepository
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewState.SELECTION
import at.is24.mobile.locationsearch.ui.data.CheckableLocationData
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.networking.api.ApiExceptionConverter
import com.squareup.moshi.Moshi
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(AndroidJUnit4::class)
class LocationSearchComposeViewModelTest {

    private val postcode = Location("1010", "1010", Location.Type.postcode)
    private val vienna = Location("1000", "Wien", Location.Type.city)
    private val innereStadt = Location("1000001", "Innere Stadt", Location.Type.district)
    private val leopoldstadt = Location("1000002", "Leopoldstadt", Location.Type.district)

    /**
     * Default answer for any region: Vienna with its two districts as selectable parts, as the
     * first test expects. Tests that need another answer reassign it before init.
     */
    private var related: suspend (String) -> GacSearchApi.RelatedLocationsResponse =
        { GacSearchApi.RelatedLocationsResponse(null, vienna, listOf(innereStadt, leopoldstadt), emptyList()) }

    private val api = object : GacSearchApi {
        override suspend fun searchForLocations(query: String) = error("unused")
        override suspend fun getNationalities() = error("unused")
        override suspend fun getGeoEntities(geoIds: Array<String>) = error("unused")
        override suspend fun getRelatedLocations(regionId: String) = related(regionId)
    }

    /**
     * JUnit creates a new test instance for each test method, so each test starts with a fresh
     * model and the default related answer.
     */
    private val model = LocationSearchComposeViewModel(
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
        object : NoNavControllerNavigator {
            override fun navigateToContactForm(trigger: ContactTrigger, referrer: ExposeReferrer, expose: BaseExpose) = Unit
        },
        CountriesRepository(Chameleon(NoRepository, emptyList()) { }, MoshiJsonIo(Moshi.Builder().build())),
        BackgroundDispatcherProvider(Dispatchers.Unconfined),
    )

    @Test
    fun aPickedRegionOffersItsPartsAndOnlyTheCheckedPartsAreApplied() {
        var applied: List<Location>? = null
        // The postcode starts selected, and the callback captures whatever finishSelection
        // applies.
        model.init(listOf(postcode), true) { applied = it }

        model.selectLocation(vienna)
        // Lets main-thread work queued by the pick run before the state is read.
        shadowOf(getMainLooper()).idle()
        val related = (model.viewState.value as SELECTION).relatedLocation!!
        // A freshly picked region counts as fully checked.
        assertEquals(ToggleableState.On, related.toggleableState)
        assertEquals(listOf(innereStadt, leopoldstadt), related.relatedSelectableSuggestions.map { it.location })

        // Checking one part alone switches from the whole region to that part, so the group
        // becomes Indeterminate.
        model.updateCheckedStateForLocation(CheckableLocationData(leopoldstadt, true))
        shadowOf(getMainLooper()).idle()
        assertEquals(ToggleableState.Indeterminate, (model.viewState.value as SELECTION).relatedLocation!!.toggleableState)

        model.finishSelection()
        // Vienna as a whole is not applied, only the checked district next to the postcode.
        assertEquals(listOf(postcode, leopoldstadt), applied)
    }

    @Test
    fun aRegionPickedWhileTheLastOneLoadsKeepsItsOwnGroup() {
        // Ring is offered as the only part of Innere Stadt.
        val ring = Location("1000001001", "Ring", Location.Type.quarter)
        // Vienna's lookup never completes, while any other region's resolves at once.
        related = { regionId ->
            if (regionId == vienna.id) awaitCancellation()
            GacSearchApi.RelatedLocationsResponse(vienna, innereStadt, listOf(ring), emptyList())
        }
        model.init(listOf(postcode), true) { }

        model.selectLocation(vienna)
        // This second pick comes while Vienna's lookup is still pending.
        model.selectLocation(innereStadt)
        shadowOf(getMainLooper()).idle()
        // On comes from Innere Stadt's completed group, not from Vienna's pending one.
        assertEquals(ToggleableState.On, (model.viewState.value as SELECTION).relatedLocation!!.toggleableState)
    }

    @Test
    fun siblingsCheckedOneByOneCheckTheWholeGroup() {
        // Innere Stadt is answered with no parts and with itself and Leopoldstadt as the sibling
        // group.
        related = { GacSearchApi.RelatedLocationsResponse(vienna, innereStadt, emptyList(), listOf(innereStadt, leopoldstadt)) }
        model.init(listOf(postcode), true) { }

        model.selectLocation(innereStadt)
        model.updateCheckedStateForLocation(CheckableLocationData(leopoldstadt, true))
        shadowOf(getMainLooper()).idle()
        // Once the second sibling is checked as well, the whole group reads On.
        assertEquals(ToggleableState.On, (model.viewState.value as SELECTION).relatedLocation!!.toggleableState)
    }

    @Test
    fun citiesOfOneStateStaySelectedWhenTheirGroupFails() {
        val linz = Location("1040004001", "Linz", Location.Type.city)
        val wels = Location("1040004002", "Wels", Location.Type.city)
        // Every related lookup fails.
        related = { throw IOException("offline") }
        // No selectLocation call follows, so any lookup here is started by init.
        model.init(listOf(linz, wels), true) { }

        shadowOf(getMainLooper()).idle()
        // Both cities remain selected, in the order given, despite the failure.
        assertEquals(listOf(linz, wels), (model.viewState.value as SELECTION).selectedLocations.map { it.location })
    }
}
