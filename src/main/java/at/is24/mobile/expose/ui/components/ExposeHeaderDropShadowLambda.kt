/*
 * Captures the collapsed flag and renders ExposeHeaderDropShadow with it whenever the instance is
 * called.
 */
package at.is24.mobile.expose.ui.components

import androidx.compose.runtime.Composable

internal class ExposeHeaderDropShadowLambda(private val isCollapsed: Boolean) {

  @Composable
  operator
    fun invoke() =
      ExposeHeaderDropShadow(
          isCollapsed = isCollapsed
      )
  }
