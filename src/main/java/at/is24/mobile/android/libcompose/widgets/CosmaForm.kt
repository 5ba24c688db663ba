package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaTheme

object CosmaForm {
  /**
   * One row of a form, on the first layer of the theme's content colours.
   */
  @Composable
  fun Item(content: @Composable () -> Unit) {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .background(CosmaTheme.colors.content.layer1)
        .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
      content()
    }
  }
}

/**
 * Lets an element of a form row take the width the row has left.
 */
fun Modifier.cosmaForm_remainingSpace(): Modifier = fillMaxWidth()
