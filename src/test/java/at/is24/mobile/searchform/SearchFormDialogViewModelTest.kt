/*
 * Runs SearchFormDialogViewModel with its real results and aggregation use cases over a listing
 * API whose hit count depends on the parameters sent. The test observes searchResult and waits for
 * the first count. It then applies a price change as a form event and waits for the count the
 * capped price produces, checking the query and the request parameter along the way. Collaborators
 * that should not be called are proxies that throw on any call. Background work runs on an
 * unconfined dispatcher, while main-looper posts are drained through Robolectric.
 */
package at.is24.mobile.searchform

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.search.aggregation.AggregationApi
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.logic.SearchFormResultsUseCase
import at.is24.mobile.searchform.logic.SearchResult
import at.is24.mobile.searchform.logic.aggregation.AggregationUseCase
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class SearchFormDialogViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val apiExceptionConverter =
        ApiExceptionConverter(AndroidConnectionManager(app.getSystemService(ConnectivityManager::class.java)))
    /**
     * Parameters of every fetchPage call in order; the last entry belongs to the latest request.
     */
    private val sentParameters = mutableListOf<Map<String, String>>()

    /** The listing search: 120 hits, none once the price is capped. */
    private val searchApi = object : PsaSearchApi by unused(PsaSearchApi::class.java) {
        // Only fetchPage is overridden; every other PsaSearchApi method goes by delegation to the
        // throwing proxy.
        override suspend fun fetchPage(parameters: Map<String, String>, size: Int, from: Int, sort: String?): Page {
            sentParameters += parameters
            val hits = if (parameters.containsKey("priceInformationPrimaryPriceTo")) 0 else 120
            return Page(emptyList(), hits, 0, 0)
        }
    }

    /**
     * Dispatchers.Unconfined runs background work on the calling thread, and reporting events are
     * ignored.
     */
    private val model = SearchFormDialogViewModel(
        SearchFormResultsUseCase(searchApi, SearchQueryToApiParameterConverter, apiExceptionConverter),
        AggregationUseCase(unused(AggregationApi::class.java), SearchQueryToApiParameterConverter, apiExceptionConverter),
        BackgroundDispatcherProvider(Dispatchers.Unconfined),
        Chameleon(NoRepository, emptyList()) { },
        object : Reporting {
            override fun trackEvent(event: Reporting.Event) = Unit
        },
    )

    @Test
    fun changingThePriceUpdatesTheQueryAndTheHitCount() {
        // An observer keeps the LiveData active so that it produces values at all.
        model.searchResult.observeForever { }
        // The starting query carries no price cap, so the API returns 120 hits.
        assertEquals(SearchResult.ResultsFound(120), awaitResult { it is SearchResult.ResultsFound })

        // An open lower bound and an upper bound of 200,000.
        model.handleFormChange(SearchFormChangedEvent.RangeChanged(SearchCriteria.PRICE_RANGE, Range(null, 200_000.0)))

        // The query is read right after the event, without waiting for the count.
        assertEquals(Range(null, 200_000.0), model.currentSearchQuery().opt(SearchCriteria.PRICE_RANGE, Range.empty()))
        // Waiting for NoResultsFound specifically skips the 120 count that is still held from
        // before the change.
        assertEquals(SearchResult.NoResultsFound.INSTANCE, awaitResult { it == SearchResult.NoResultsFound.INSTANCE })
        // The Double 200000.0 is expected in the request as the integer string 200000.
        assertEquals("200000", sentParameters.last()["priceInformationPrimaryPriceTo"])
    }

    // The query is debounced (90 ms) before the count is fetched and posted to the main thread.
    private fun awaitResult(accept: (SearchResult) -> Boolean): SearchResult? {
        // Polls at most 50 times. Each round advances the main looper by 50 ms of scheduled time,
        // reads the first element of the current value and sleeps 20 ms of real time for work on
        // other threads. After 50 × 50 = 2500 ms of looper time it returns whatever value is
        // current, so a failing assertion shows the last result instead of hanging.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val result = model.searchResult.value?.first
            if (result != null && accept(result)) return result
            Thread.sleep(20)
        }
        return model.searchResult.value?.first
    }

    /**
     * Returns a proxy of the interface whose every method throws with the method's name, so any
     * unexpected use raises an error.
     */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> error("unused: ${method.name}") })
}
