/*
 * Re-exports ExposeHeaderWidgetLambda as a member of one shared object.
 */
package at.is24.mobile.expose.ui.components

import androidx.compose.runtime.Composable

object ExposeHeaderWidgetSingletons {
  val exposeHeaderWidgetLambda: @Composable () -> Unit = ExposeHeaderWidgetLambda
  }
