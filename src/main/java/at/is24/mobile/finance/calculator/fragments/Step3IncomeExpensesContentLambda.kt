/*
 * Holds the arguments of one Step3IncomeExpensesContent call and, when invoked as a (Composer,
 * Int) -> Unit function, makes that call again with them.
 */
package at.is24.mobile.finance.calculator.fragments

import androidx.compose.runtime.Composer
import com.adcolony.sdk.o

class Step3IncomeExpensesContentLambda(
  val income: Double?,
  val expenses: Double?,
  val monthlyBudget: Double?,
  val valueFormatter: (Double) -> String,
  val onUpdateIncome: (Double?) -> Unit,
  val onUpdateExpenses: (Double?) -> Unit,
  val onProceedWithBudget: () -> Unit,
  val submitEnabled: Boolean,
  val changed: Int,
) : (Composer, Int) -> Unit {
    // Restarts the composable with the captured arguments; the passed flags are ignored.
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The composer comes from invoke, but the flags come from the stored changed value with
        // its lowest bit set, so 4 becomes 5.
        Step3IncomeExpensesContent(
            income,
            expenses,
            monthlyBudget,
            valueFormatter,
            onUpdateIncome,
            onUpdateExpenses,
            onProceedWithBudget,
            submitEnabled,
            composer,
            o.updateChangedFlags(changed or 1),
        )
    }
}
