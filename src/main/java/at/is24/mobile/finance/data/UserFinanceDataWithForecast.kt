/*
 * Pairs a user's finance inputs with the forecast computed for them.
 */
package at.is24.mobile.finance.data

data class UserFinanceDataWithForecast(
    val userFinanceData: UserFinanceData,
    val financingForecast: FinancingForecast
)
