/*
 * Reads the stored mortgage inputs from the repository's shared preferences into a
 * UserFinanceData. MortgageFinancingDataRepository.loadUserFinanceData runs it on the background
 * dispatcher.
 */
package at.is24.mobile.finance

import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.data.UserFinanceData

import kotlinx.coroutines.CoroutineScope

internal class LoadUserFinanceDataBlock(private val repository: MortgageFinancingDataRepository) : suspend (CoroutineScope) -> UserFinanceData  {

    override suspend fun invoke(scope: CoroutineScope): UserFinanceData {
    // A missing runtime reads as -1, and any year count that matches no FinancingRuntime entry
    // gives null.
    val runtime = repository.sharedPreferences.getInt("runtime", -1).let { years ->
      FinancingRuntime.values().firstOrNull { it.years == years }
    }

    // Each amount is null when it is missing or negative.
    return UserFinanceData(
      runtime = runtime,
      equityCapital = repository.getNullableDoubleFromPrefs("equityCapital"),
      monthlyIncome = repository.getNullableDoubleFromPrefs("monthlyIncome"),
      monthlyExpenses = repository.getNullableDoubleFromPrefs("monthlyExpenses")
    )
  }
}
