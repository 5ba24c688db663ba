/*
 * Checks the monthly breakdown of a mortgage and the whole-percent shares derived from a forecast.
 */
package at.is24.mobile.finance

import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.data.FinancingRuntime
import org.junit.Assert.assertEquals
import org.junit.Test

class MortgageFinancingCalculationsTest {

  @Test fun monthlyRateSplitsIntoCostsPriceAndInterestThatAddUpToHundredPercent() {
    val stats = MortgageFinancingCalculations.calculateStats(
      itemPrice = 300000.0, ownEquity = 60000.0, estimatedInterestRate = 3.0, runtime = FinancingRuntime.TWENTYFIVE,
    )
    // The expected loan of 263400 is 23400 above price minus equity. Spread over 300 months, 23400
    // gives the 78 of additional costs, just as 240000 gives the 800.
    assertEquals(263400, stats.loanSum)
    assertEquals(78.0, stats.monthlyAdditionalCosts, 0.001)
    assertEquals(800.0, stats.monthlyPrice, 0.001)
    assertEquals(114.5, stats.monthlyInterest, 0.001)
    assertEquals(992, stats.monthlyTotal)
    // Against the total of 992 (992.5 without the half), 78, 800 and 114.5 are about 7.9, 80.6 and
    // 11.5 percent. The expected 8, 80 and 12 add up to exactly 100.
    assertEquals(listOf(8, 80, 12), listOf(stats.monthlyAdditionalCostsPercentage, stats.monthlyPricePercentage, stats.monthlyInterestPercentage))
  }

  @Test fun forecastSharesAreWholePercentsOfTheMonthlyMortgage() {
    val forecast = FinancingForecast(monthlyMortgage = 1200.0, monthlyInterest = 300.0, monthlyAdditionalCosts = 180.0)
    assertEquals(25, forecast.monthlyInterestCostsPercentage)
    assertEquals(15, forecast.monthlyAdditionalCostsPercentage)
    // 60 is what remains of 100 after 25 and 15.
    assertEquals(60, forecast.monthlyPricePercentage)
    // an empty forecast divides by at least 1 instead of 0
    assertEquals(0, FinancingForecast().monthlyInterestCostsPercentage)
  }
}
