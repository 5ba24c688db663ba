/*
 * Decides whether finance data counts as affordable by rejecting a purchase price of 1000 or less,
 * or equity above the total cost.
 */
package at.is24.mobile.savedsearches

import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.data.UserFinanceData

internal suspend fun isFinanceAffordable(
    financeData: UserFinanceData,
    financingForecast: FinancingForecast?,
): Boolean =
    when {
        financeData.purchasePrice <= 1000.0 -> false
        (financeData.equityCapital ?: 0.0) > (financeData.purchasePrice + financeData.additionalCosts) -> false
        // A mortgage of zero, negative or NaN fails the check, but a missing forecast does not.
        financingForecast != null && !(financingForecast.monthlyMortgage > 0.0) -> false
        else -> true
    }
