/*
 * Holds two composable lambdas that are built once and then reused by reference; each wraps the
 * INSTANCE of a content object defined elsewhere. The false argument marks each lambda as not
 * tracked.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas used by the location step
object `ComposableSingletons$Step4LocationFragmentKt` {
  @JvmField
  var lambda_1: ComposableLambda =
    composableLambdaInstance(
      -1081063666, false, `ComposableSingletons$Step4LocationFragmentKt$1`.INSTANCE
    )

  @JvmField
  var lambda_2: ComposableLambda =
    composableLambdaInstance(
      1345774402, false, `ComposableSingletons$Step4LocationFragmentKt$2`.INSTANCE
    )
}
