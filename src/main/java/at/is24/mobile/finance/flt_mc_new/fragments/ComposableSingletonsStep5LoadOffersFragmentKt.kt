/*
 * Holds one composable lambda, built once, that draws the filled close icon for the load offers
 * step. Because it is a shared field, each use points to the same instance.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas used by the load offers step
object `ComposableSingletons$Step5LoadOffersFragmentKt` {
  @JvmField
  var lambda_1: ComposableLambda =
    composableLambdaInstance(976140206, false, @Composable {
      // The string is the icon's content description for accessibility services, not visible text.
      Icon(
        Icons.Filled.Close, "closeIcon"
      )
    })
}
