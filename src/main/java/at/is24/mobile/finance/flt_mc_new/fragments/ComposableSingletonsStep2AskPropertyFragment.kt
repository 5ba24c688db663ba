/*
 * Holds two fixed composable lambdas: a close icon described as "closeIcon", and the
 * specific-object step content for a real object with an empty button action.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

val step2AskPropertyLambda1: @Composable () -> Unit = {
  Icon(
    imageVector = Icons.Filled.Close,
    contentDescription = "closeIcon"
  )
}

val step2AskPropertyLambda2: @Composable () -> Unit = {
  Step2SpecificObjectContent(
    isRealObject = true,
    onButtonAction = {}
  )
}
