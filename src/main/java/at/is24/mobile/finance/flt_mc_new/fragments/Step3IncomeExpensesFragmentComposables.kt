/*
 * Wraps the income and expenses step's icon, label and preview composables in mutable, JVM-static
 * ComposableLambda instances. Each instance is created once, when the object is first accessed,
 * with its own fixed integer key and the same false flag.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances of the step 3 screen
internal object Step3IncomeExpensesFragmentComposables {

    /**
     * Each entry is a var, so callers can replace the wrapped lambda, but the key stays the one
     * given here.
     */
    @JvmStatic
    var `lambda-1`: ComposableLambda = composableLambdaInstance(-487085298, false, Step3IncomeCloseIcon)

    @JvmStatic
    var `lambda-2`: ComposableLambda = composableLambdaInstance(1019653795, false, Step3IncomeLabel)

    @JvmStatic
    var `lambda-3`: ComposableLambda = composableLambdaInstance(-2135443725, false, Step3IncomeEuroIcon)

    @JvmStatic
    var `lambda-4`: ComposableLambda = composableLambdaInstance(1377871770, false, Step3ExpensesLabel)

    @JvmStatic
    var `lambda-5`: ComposableLambda = composableLambdaInstance(1576066026, false, Step3ExpensesEuroIcon)

    /**
     * Wraps the fixed-data preview rather than a part of the live screen.
     */
    @JvmStatic
    var `lambda-6`: ComposableLambda = composableLambdaInstance(-511114105, false, Step3IncomeExpensesPreview)
}
