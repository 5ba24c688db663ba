/*
 * Captures the arguments for ExposeErrorWidgetDetail so the widget can be passed around and
 * rendered later by calling the instance, with the icon and button text given as resource IDs.
 */
package at.is24.mobile.expose.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

internal class ExposeErrorWidgetDetailLambda(
    private val errorText: String,
    @DrawableRes private val errorIcon: Int,
    @StringRes private val errorButtonText: Int,
    private val onErrorButtonClicked: () -> Unit,
) {

  @Composable
  operator
    fun invoke() =
      ExposeErrorWidgetDetail(errorText, errorIcon, errorButtonText, onErrorButtonClicked)

  }
