/*
 * Holds a listing's finance data in a state flow and derives a financing forecast from it. load
 * fills the data from the service, adjusted for the listing, and the setters replace it. Each new
 * value restarts the forecast request and cancels any request still running. ctaClicked sends the
 * current data and, only once expose is set, tracks the click and opens the full calculator.
 */
package at.is24.mobile.finance.calculator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.navigation.FinanceNavigator
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NoNavControllerNavigator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class MortgageCalculatorLightViewModel(
    private val financeReporter: FinanceReporter,
    private val service: MortgageFinancingService,
    val financeNavigator: FinanceNavigator,
    val navigator: NoNavControllerNavigator,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    private val backgroundDispatcher = backgroundDispatcherProvider.backgroundDispatcher

    /**
     * Null until load or a setter runs; a null value maps to a null forecast without calling the
     * service.
     */
    val userFinanceData: MutableStateFlow<UserFinanceData?> = MutableStateFlow(null)

    /**
     * mapLatest cancels the request for an older value when a newer one arrives. Collection starts
     * with the first subscriber, and replay = 1 gives later collectors the last forecast.
     */
    val financingForecast: SharedFlow<FinancingForecast?> =
        userFinanceData.mapLatest {
            it?.let {
                try {
                    service.financeForecastService.getForecast(it)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure becomes a null forecast, so the shared flow keeps running
                    // for later values.
                    Logger.d("Forecast request failed: $e")
                    null
                }
            }
        }.shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            replay = 1
        )

    /**
     * load does not assign this; it must be set elsewhere before ctaClicked will track and
     * navigate.
     */
    lateinit var expose: BaseExpose

    fun load(expose: BaseExpose) {
        viewModelScope.launch {
            val data = service.getFinanceData().withExposePrice(expose)
            userFinanceData.value = data
            Logger.d("Prepare userFinanceData: $data")
        }
    }

    /**
     * The financing section's button: the finance data is sent, and the full calculator opens with
     * it for the listing.
     */
    fun ctaClicked() {
        viewModelScope.launch {
            // Nothing is sent while no data has been loaded or set.
            val currentFinanceData = userFinanceData.value ?: return@launch
            service.updateUserFinanceData(currentFinanceData)
        }
        // Without an expose only the data is sent, with no tracking or navigation.
        if (::expose.isInitialized) {
            financeReporter.track(FirebaseReportingEvent("expose_flt_clicked_middle_interactive"))
            financeNavigator.navigateToFinanceCalculator(navigator, expose, MortgageCalculatorReferrer.EXPOSE_FINANCE_CHART, userFinanceData.value)
        }
    }

    /**
     * The service update runs first, so the new value, and with it a new forecast request, is
     * published only after that call returns.
     */
    fun setEquityCapital(currentFinanceData: UserFinanceData) {
        viewModelScope.launch {
            service.updateUserFinanceData(currentFinanceData)
            userFinanceData.value = currentFinanceData
        }
    }

    /**
     * Only publishes the new state; unlike setEquityCapital, nothing is sent to the service.
     */
    fun setFinancingRuntime(nextState: UserFinanceData) {
        viewModelScope.launch {
            userFinanceData.value = nextState
        }
    }
}
