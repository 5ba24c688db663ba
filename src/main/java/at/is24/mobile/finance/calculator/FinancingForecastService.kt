/*
 * Loads financing forecasts through FinancingPartnerApi and keeps each successful result in a
 * 15-minute TimedCache keyed by the request values. A Mutex makes calls run one at a time, so a
 * second identical request waits for the first and is then served from the cache. Failures other
 * than cancellation are rethrown through ApiExceptionConverter.
 */
package at.is24.mobile.finance.calculator

import at.is24.mobile.finance.api.FinancingPartnerApi
import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.util.cache.TimedCache
import java.time.Duration
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FinancingForecastService(
    private val financingPartnerApi: FinancingPartnerApi,
    private val apiExceptionConverter: ApiExceptionConverter,
    cuckooClock: CuckooClock,
) {

  /**
   * Entries expire after 15 minutes as measured by cuckooClock.
   */
  private val cache = TimedCache<ForecastRequestData, FinancingForecast>(Duration.ofMinutes(15), cuckooClock)
  /**
   * Held across the network call, so concurrent callers run strictly one after another.
   */
  private val mutex = Mutex()

  /**
   * The API takes commission-free, so withCommission is negated: withCommission true sends
   * isCommissionFree false.
   */
  suspend fun getForecast(data: UserFinanceData): FinancingForecast =
      getForecast(
          purchasePrice = data.purchasePrice,
          equityCapital = data.equityCapitalOrDefault,
          runtime = data.runtimeOrDefault,
          additionalCosts = data.additionalCosts,
          isCommissionFree = !data.withCommission,
      )

  suspend fun getForecast(
      purchasePrice: Double,
      equityCapital: Double,
      runtime: FinancingRuntime,
      additionalCosts: Double?,
      isCommissionFree: Boolean?,
  ): FinancingForecast = mutex.withLock {
    val forecastData = ForecastRequestData(
        purchasePrice = purchasePrice,
        equityCapital = equityCapital,
        financingRuntime = runtime,
        additionalCosts = additionalCosts,
        isCommissionFree = isCommissionFree,
    )
    // Only successful responses are stored, so a failed load is retried on the next call.
    cache.get(forecastData) ?: try {
      financingPartnerApi.getFinancingForecast(
          purchasePrice = purchasePrice,
          equityCapital = equityCapital,
          creditPeriod = runtime.years,
          additionalCosts = additionalCosts,
          isCommissionFree = isCommissionFree,
      ).also { cache[forecastData] = it }
    } catch (cancel: CancellationException) {
      // Rethrown unchanged so coroutine cancellation is not turned into an API error.
      throw cancel
    } catch (any: Exception) {
      throw apiExceptionConverter.convert("Could not load financing forecast for data $forecastData", any)
    }
  }

  /**
   * A data class, so two requests with equal values hit the same cache entry; the key holds the
   * whole runtime although only its years are sent.
   */
  private data class ForecastRequestData(
      val purchasePrice: Double,
      val equityCapital: Double,
      val financingRuntime: FinancingRuntime,
      val additionalCosts: Double?,
      val isCommissionFree: Boolean?,
  )

}
