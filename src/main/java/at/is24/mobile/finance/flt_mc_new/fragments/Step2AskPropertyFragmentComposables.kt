/*
 * Holds two mutable, JVM-static ComposableLambda instances wrapping Step2AskPropertyComposable1
 * and Step2AskPropertyComposable2, each built once, with a fixed integer key, when the object is
 * first accessed.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances of the step 2 screen
internal object Step2AskPropertyFragmentComposables {

    @JvmStatic
    var `lambda-1`: ComposableLambda = composableLambdaInstance(919161838, false, Step2AskPropertyComposable1)

    @JvmStatic
    var `lambda-2`: ComposableLambda = composableLambdaInstance(-1083038368, false, Step2AskPropertyComposable2)
}
