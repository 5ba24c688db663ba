/*
 * Drives AffordabilityViewModel through a real MortgageFinancingService built on app storage with
 * throwing API proxies. It checks how the maximum purchase price and the loan-rate warning follow
 * the user's inputs. Each setter recalculates without another calculateAffordability call, and
 * state() drains the main looper before reading, so every check sees the result of the call just
 * before it.
 */
package at.is24.mobile.finance.affordability

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.data.persistence.CountFinanceRequestsSentDaoImpl
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.MortgageFinancingDataRepository
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.api.FinancingApiClient
import at.is24.mobile.finance.api.FinancingLeadApi
import at.is24.mobile.finance.api.FinancingPartnerApi
import at.is24.mobile.finance.calculator.FinancingForecastService
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.networking.api.ApiExceptionConverter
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
class AffordabilityViewModelTest {

  private val context = ApplicationProvider.getApplicationContext<Context>()
  /**
   * Events are dropped, so reporting has no effect on the results.
   */
  private val reporting = object : Reporting {
    override fun trackEvent(event: Reporting.Event) = Unit
  }
  private val dispatchers = BackgroundDispatcherProvider(Dispatchers.Unconfined)
  private val converter = ApiExceptionConverter(AndroidConnectionManager(context.getSystemService(ConnectivityManager::class.java)))
  /**
   * Both API proxies throw on any call, so the affordability figures have to come without network
   * calls.
   */
  private val partnerApi = unusedApi(FinancingPartnerApi::class.java)

  private val viewModel = AffordabilityViewModel(
    AffordabilityReporter(reporting),
    MortgageFinancingService(
      MortgageFinancingDataRepository(context as android.app.Application, dispatchers),
      CountFinanceRequestsSentDaoImpl(context),
      FinancingApiClient(partnerApi, unusedApi(FinancingLeadApi::class.java), converter),
      FinancingForecastService(partnerApi, converter, CuckooClock()),
      Chameleon(NoRepository, emptyList()) { },
      FinanceReporter(reporting),
      CuckooClock(),
      dispatchers,
    ),
    dispatchers,
  )

  private fun state(): AffordabilityData {
    shadowOf(Looper.getMainLooper()).idle()
    // The !! fails the test if no state has been published yet.
    return viewModel.state.value!!
  }

  @Test fun maxPurchasePriceFollowsLoanRateAndEquityAndFlagsRatesAboveFortyPercentOfIncome() {
    viewModel.calculateAffordability()
    with(state()) {
      assertEquals(439_283, maxPurchasePrice)
      assertEquals(50_078, additionalCosts)
      assertEquals(389_361, financingRequirements)
      assertEquals(1_200, maxMonthlyLoanRate)
      // With the starting inputs, a loan rate of 1200 stays within the limit.
      assertFalse(isMonthlyLoanToHigh)
    }

    viewModel.setEquityCapital(150_000)
    // Raising the equity to 150000 raises the maximum price by 44884.
    assertEquals(484_167, state().maxPurchasePrice)

    viewModel.setMonthlyLoanCosts(1_500)
    // A rate of 1500 is flagged, but it falls within the limit once income is 4000, where 40
    // percent is 1600. So the starting income must be below 3750.
    assertTrue(state().isMonthlyLoanToHigh)
    viewModel.setMonthlyIncome(4_000)
    assertFalse(state().isMonthlyLoanToHigh)
  }

  /**
   * Builds a dynamic proxy of the interface whose every method throws "not called", so any
   * unexpected API use raises an error.
   */
  private fun <T> unusedApi(type: Class<T>): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> error("not called") })
}
