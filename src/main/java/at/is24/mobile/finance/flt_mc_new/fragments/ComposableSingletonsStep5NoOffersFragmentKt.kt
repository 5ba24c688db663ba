/*
 * Holds two composable lambdas for the no offers step, each built once: a filled close icon and a
 * NoFinancePartnerFoundView. Both are shared fields, so each use points to the same instance.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas used by the no offers step
object `ComposableSingletons$Step5NoOffersFragmentKt` {
  @JvmField
  var lambda_1: ComposableLambda =
    composableLambdaInstance(833020302, false, @Composable {
      Icon(
        Icons.Filled.Close, "closeIcon"
      )
    })

  @JvmField
  var lambda_2: ComposableLambda = composableLambdaInstance(
    -513649085, false, @Composable {
      // Because the callback passed here is empty, whatever NoFinancePartnerFoundView reports
      // through it does nothing in this instance.
      NoFinancePartnerFoundView({})
    }
  )
}
