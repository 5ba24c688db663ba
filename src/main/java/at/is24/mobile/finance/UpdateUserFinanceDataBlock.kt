/*
 * Logs a UserFinanceData and then writes it to the repository's preferences. It uses the same keys
 * and bit encoding that LoadUserFinanceDataBlock reads back.
 */
package at.is24.mobile.finance

import androidx.core.content.edit

import at.is24.mobile.common.extensions.orZero
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.log.Logger

import kotlinx.coroutines.CoroutineScope

  internal class UpdateUserFinanceDataBlock(private val financeData: UserFinanceData, private val repository: MortgageFinancingDataRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
      Logger.facade.d("updateUserFinanceData: $financeData")
      // The core-ktx edit block writes all four keys in one batch.
      repository.sharedPreferences.edit {
        // A null runtime is written as -1, which the load step maps back to null.
        putInt("runtime", financeData.runtime?.years ?: -1)
        putLong("equityCapital", financeData.equityCapital.orZero().toRawBits())
        // A null income or expense amount is written as -1.0, which the load step turns back into
        // null.
        putLong("monthlyIncome", (financeData.monthlyIncome ?: -1.0).toRawBits())
        putLong("monthlyExpenses", (financeData.monthlyExpenses ?: -1.0).toRawBits())
      }
    }
}
