/*
 * Checks that MortgageFinancingDataRepository stores the user's finance inputs and reads them
 * back. The unconfined dispatcher runs its work directly inside runBlocking.
 */
package at.is24.mobile.finance

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.data.UserFinanceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MortgageFinancingDataRepositoryTest {

  private val repository = MortgageFinancingDataRepository(
    ApplicationProvider.getApplicationContext(), BackgroundDispatcherProvider(Dispatchers.Unconfined),
  )

  @Test fun storedInputsReadBackAndMissingOnesStayUnset() = runBlocking {
    // Before anything is written, the loaded data equals a default UserFinanceData.
    assertEquals(UserFinanceData(), repository.loadUserFinanceData())

    repository.updateUserFinanceData(
      UserFinanceData(runtime = FinancingRuntime.TWENTY, equityCapital = 50_000.0, monthlyIncome = 3_500.0),
    )
    val loaded = repository.loadUserFinanceData()

    assertEquals(FinancingRuntime.TWENTY, loaded.runtime)
    assertEquals(50_000.0, loaded.equityCapital!!, 0.0)
    assertEquals(3_500.0, loaded.monthlyIncome!!, 0.0)
    // monthlyExpenses was never set, so it must come back as null rather than as zero.
    assertEquals(null, loaded.monthlyExpenses)
  }
}
