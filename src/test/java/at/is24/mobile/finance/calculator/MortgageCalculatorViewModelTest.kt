/*
 * Checks which step MortgageCalculatorViewModel starts on, when a budget may be submitted, and
 * that a failed forecast does not block later ones. The view model uses a real finance service
 * over app storage, a finance profile cache and reporting that drops events. Its partner API
 * either throws on every call or, in the last test, fails once and then answers. step() drains the
 * main looper so that each check sees settled state.
 */
package at.is24.mobile.finance.calculator

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.data.persistence.CountFinanceRequestsSentDaoImpl
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.State
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.MortgageFinancingDataRepository
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.api.FinancingApiClient
import at.is24.mobile.finance.api.FinancingLeadApi
import at.is24.mobile.finance.api.FinancingPartnerApi
import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.questionnaire.profile.FinanceProfileCache
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.json.MoshiJsonIo
import com.squareup.moshi.Moshi
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(AndroidJUnit4::class)
class MortgageCalculatorViewModelTest {

  private val app = ApplicationProvider.getApplicationContext<Application>()
  private val reporting = object : Reporting {
    override fun trackEvent(event: Reporting.Event) = Unit
  }
  private val dispatchers = BackgroundDispatcherProvider(Dispatchers.Unconfined)
  private val converter = ApiExceptionConverter(AndroidConnectionManager(app.getSystemService(ConnectivityManager::class.java)))
  private val partnerApi = unusedApi(FinancingPartnerApi::class.java)
  /**
   * Built with an empty list and an empty callback; the same instance is handed to both the
   * service and the view model.
   */
  private val chameleon = Chameleon(NoRepository, emptyList()) { }
  private val financeReporter = FinanceReporter(reporting)

  /**
   * Uses the throwing partner API; the third test builds its own view model around a flaky one.
   */
  private val viewModel = viewModel(partnerApi)

  /**
   * Takes the partner API as a parameter so that the same wiring can be built around a different
   * API.
   */
  private fun viewModel(partnerApi: FinancingPartnerApi) = MortgageCalculatorViewModel(
    MortgageFinancingService(
      MortgageFinancingDataRepository(app, dispatchers),
      CountFinanceRequestsSentDaoImpl(app),
      FinancingApiClient(partnerApi, unusedApi(FinancingLeadApi::class.java), converter),
      FinancingForecastService(partnerApi, converter, CuckooClock()),
      chameleon,
      financeReporter,
      CuckooClock(),
      dispatchers,
    ),
    FinanceProfileCache(app, MoshiJsonIo(Moshi.Builder().build())),
    financeReporter,
    chameleon,
    dispatchers,
  )

  private fun step(): FinanceLeadStep? {
    shadowOf(Looper.getMainLooper()).idle()
    return viewModel.stepState.value
  }

  @Test fun chartReferrerWithKnownEquitySkipsToPropertyStepAndBackReturnsToCalculator() {
    // The expose finance chart referrer, with equity already known, skips the calculator and opens
    // on the property question.
    viewModel.load(null, MortgageCalculatorReferrer.EXPOSE_FINANCE_CHART, UserFinanceData(equityCapital = 40_000.0))
    assertEquals(FinanceLeadStep.Step2_AskProperty, step())
    // The equity passed to load is also carried into financeData.
    assertEquals(40_000.0, viewModel.financeData.value!!.equityCapital!!, 0.0)

    viewModel.onBackClicked()
    assertEquals(FinanceLeadStep.Step1_CalculateMortgage, step())
  }

  @Test fun otherReferrersStartAtCalculatorAndNegativeBudgetIsNotSubmittable() {
    viewModel.load(null, MortgageCalculatorReferrer.MORE_SCREEN, null)
    assertEquals(FinanceLeadStep.Step1_CalculateMortgage, step())
    // With no data given, the budget counts as submittable.
    assertTrue(viewModel.isBudgetSubmittable())

    // Setting financeData directly bypasses the setters; a negative expense alone is enough to
    // block submitting.
    viewModel.financeData.value = UserFinanceData(monthlyIncome = 2_000.0, monthlyExpenses = -1.0)
    assertFalse(viewModel.isBudgetSubmittable())
  }

  @Test fun aFailedForecastDoesNotStopForecastsForLaterInput() {
    var forecastCalls = 0
    // The handler answers every method of the interface, so forecastCalls counts all calls through
    // the proxy. Only the first call throws "offline"; any later one returns a forecast with a
    // loan of 1.0.
    val flakyApi = FinancingPartnerApi::class.java.let { type ->
      type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ ->
        if (++forecastCalls == 1) error("offline") else FinancingForecast(loan = 1.0)
      })
    }
    val viewModel = viewModel(flakyApi)
    // Loading with a purchase price requests a forecast, which is the failing first call.
    viewModel.load(null, MortgageCalculatorReferrer.MORE_SCREEN, UserFinanceData(purchasePrice = 300_000.0))
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(viewModel.financingForecastState.value is State.Error)

    // Changing the price requests a new forecast, and the expected Success shows that the earlier
    // failure did not stop it.
    viewModel.setPurchasePrice(310_000.0)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(State.Success(FinancingForecast(loan = 1.0)), viewModel.financingForecastState.value)
  }

  /**
   * Every method of this proxy throws "not called", so any use of that API raises an error.
   */
  private fun <T> unusedApi(type: Class<T>): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> error("not called") })
}
