/*
 * Exercises SearchFormDispatcherImpl wired to a real SearchFormDialogViewModel, a navigator that
 * records calls and a Reporting that records labels. Submitting a query is expected to report a
 * label naming its transfer kind and price kind, then open the result list with that same query. A
 * location delivered through the callback the dispatcher registers with the navigator is expected
 * to end up in the model's current query. The API and aggregation collaborators are proxies that
 * throw on any call.
 */
package at.is24.mobile.searchform.dispatching

import android.app.Application
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.search.aggregation.AggregationApi
import at.is24.mobile.search.navigation.SearchFormNavigator
import at.is24.mobile.searchform.SearchFormDialogViewModel
import at.is24.mobile.searchform.logic.SearchFormResultsUseCase
import at.is24.mobile.searchform.logic.aggregation.AggregationUseCase
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy

@RunWith(AndroidJUnit4::class)
class SearchFormDispatcherImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val apiExceptionConverter =
        ApiExceptionConverter(AndroidConnectionManager(app.getSystemService(ConnectivityManager::class.java)))
    /**
     * The same model is passed twice to the dispatcher below, filling two of its constructor
     * roles.
     */
    private val model = SearchFormDialogViewModel(
        SearchFormResultsUseCase(unused(PsaSearchApi::class.java), SearchQueryToApiParameterConverter, apiExceptionConverter),
        AggregationUseCase(unused(AggregationApi::class.java), SearchQueryToApiParameterConverter, apiExceptionConverter),
        BackgroundDispatcherProvider(Dispatchers.Unconfined),
        Chameleon(NoRepository, emptyList()) { },
        object : Reporting {
            override fun trackEvent(event: Reporting.Event) = Unit
        },
    )
    /**
     * Label of every tracked event in order; trackEvent casts each event to ReportingEvent, so any
     * other event type throws.
     */
    private val tracked = mutableListOf<String?>()
    /**
     * Queries passed to navigateToResultList, in call order.
     */
    private val resultLists = mutableListOf<SearchQuery>()
    /**
     * Holds the callback the dispatcher gives registerLocationUpdateCallback; the no-op default
     * stays if none is registered.
     */
    private var locationCallback: (List<Location>) -> Unit = {}

    private val navigator = object : SearchFormNavigator {
        override fun registerForActivityResult() = Unit
        override fun registerLocationUpdateCallback(callback: (List<Location>) -> Unit) {
            locationCallback = callback
        }
        override fun navigateToLocationSearch(preFilled: List<Location>) = Unit
        override fun navigateToResultList(searchQuery: SearchQuery) {
            resultLists += searchQuery
        }
        override fun navigateToAffordabilityCalculator(callback: (Int) -> Unit) = Unit
    }

    /**
     * Creating the dispatcher is expected to register its location callback with the navigator,
     * since the location test calls locationCallback with no other setup.
     */
    private val dispatcher = SearchFormDispatcherImpl(
        model,
        navigator,
        object : SearchFormDismissReceiver {},
        model,
        { error("no dialog expected") },
        object : Reporting {
            override fun trackEvent(event: Reporting.Event) {
                tracked += (event as ReportingEvent).label
            }
        },
    )

    @Test
    fun submitReportsThePriceKindAndOpensTheResultList() {
        // copy keeps the other fields of the empty query; isPricePerSqm selects the
        // per-square-metre label.
        val buyPerSqm = SearchQuery().copy(transferTypes = setOf(TransferType.BUY), isPricePerSqm = true)
        val rent = SearchQuery().copy(transferTypes = setOf(TransferType.RENT))
        // No transfer type counts as buy and rent.
        val any = SearchQuery().copy(isPricePerSqm = true)

        // Submits the three queries in order, so the tracked labels and opened queries line up
        // with them one to one.
        listOf(buyPerSqm, rent, any).forEach { dispatcher.invoke(SearchFormInteractionEvent.SubmitClicked(it)) }

        // Buy with per-sqm gives buy_price_per_sqm and rent gives rent_price. The query with no
        // transfer type gives all_price even though isPricePerSqm is set on it.
        assertEquals(listOf("buy_price_per_sqm", "rent_price", "all_price"), tracked)
        // Each submit opens the result list with the submitted query unchanged.
        assertEquals(listOf(buyPerSqm, rent, any), resultLists)
    }

    @Test
    fun aLocationPickedInTheLocationSearchLandsInTheFormsQuery() {
        val vienna = Location("900", "Wien", Location.Type.city)

        // Delivers one picked location as the location search would.
        locationCallback(listOf(vienna))

        // The locations are read from the GeoHierarchies stored under LOCATIONS; a missing entry
        // yields null and fails the comparison instead of throwing.
        assertEquals(
            listOf(vienna),
            model.currentSearchQuery().get<GeoHierarchies>(SearchCriteria.LOCATIONS)?.locations,
        )
    }

    /**
     * Proxy of the interface whose every method throws with the method's name.
     */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> error("unused: ${method.name}") })
}
