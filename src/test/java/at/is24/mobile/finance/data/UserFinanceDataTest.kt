/*
 * Checks how UserFinanceData derives additional costs, default equity, own share, monthly budget,
 * yearly household income and default runtime from price, income and expenses, including a
 * negative yearly income when expenses exceed income.
 */
package at.is24.mobile.finance.data

import org.junit.Assert.assertEquals
import org.junit.Test

class UserFinanceDataTest {

  @Test fun derivedValuesFollowPriceEquityAndBudget() {
    val data = UserFinanceData(purchasePrice = 200_000.0, monthlyIncome = 3_000.0, monthlyExpenses = 1_000.0)
    // 11.4 % additional costs, default equity covers 20 % of the price plus those costs
    assertEquals(22_800.0, data.additionalCosts, 0.0)
    // No equity is passed, so the default applies: 20 % of 200,000 is 40,000, and adding the
    // 22,800 of costs gives 62,800.
    assertEquals(62_800.0, data.equityCapitalOrDefault, 0.0)
    assertEquals(28, data.ownShare)
    assertEquals(2_000.0, data.monthlyBudget, 0.0)
    // 14 × 3,000 = 42,000 of income, minus 12 × 1,000 = 12,000 of expenses, leaves 30,000.
    assertEquals(30_000.0, data.yearlyHouseholdIncome, 0.0)
    assertEquals(FinancingRuntime.TWENTYFIVE, data.runtimeOrDefault)
  }

  @Test fun expensesAboveIncomeGiveANegativeYearlyHouseholdIncome() {
    val data = UserFinanceData(monthlyIncome = 1_000.0, monthlyExpenses = 2_000.0)
    // 14 incomes of 1,000 minus 12 expenses of 2,000
    assertEquals(-10_000.0, data.yearlyHouseholdIncome, 0.0)
  }
}
