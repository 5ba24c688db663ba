/*
 * Keeps the user's finance inputs in a private "MortgageCalculator" SharedPreferences file. Load
 * and update pass block objects to withContext on the background dispatcher. Those blocks reach
 * the preferences and the double decoding through the repository's internal members.
 */
package at.is24.mobile.finance

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.data.UserFinanceData
import kotlinx.coroutines.withContext

class MortgageFinancingDataRepository(
    application: Application,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

  /**
   * Because this is lazy, the file is first opened inside a block, which runs on the background
   * dispatcher.
   */
  internal val sharedPreferences: SharedPreferences by lazy {
    application.getSharedPreferences("MortgageCalculator", Context.MODE_PRIVATE)
  }

  // Negative values mark a missing entry
  internal fun getNullableDoubleFromPrefs(key: String): Double? {
    // Doubles are stored as raw long bits, so an absent key decodes to -1.0 and returns null.
    val longBits = sharedPreferences.getLong(key, (-1.0).toRawBits())
    val double = Double.fromBits(longBits)
    // Zero passes the check, so a stored 0.0 comes back as 0.0.
    return double.takeIf { it >= 0 }
  }

  suspend fun loadUserFinanceData(): UserFinanceData =
    withContext(backgroundDispatcherProvider.backgroundDispatcher, LoadUserFinanceDataBlock(this))

  suspend fun updateUserFinanceData(financeData: UserFinanceData) =
    withContext(backgroundDispatcherProvider.backgroundDispatcher, UpdateUserFinanceDataBlock(financeData, this))
}
