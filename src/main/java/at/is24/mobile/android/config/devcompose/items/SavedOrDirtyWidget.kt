/*
 * Shows the stored value with a "DISK" prefix only when one is present, then always shows the
 * default with a "FIRE" prefix.
 */
package at.is24.mobile.android.config.devcompose.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun SavedOrDirtyWidget(storedValue: String?, defaultValue: String) {
  Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
    // A null or blank stored value such as "  " leaves only "FIRE default" visible.
    if (!storedValue.isNullOrBlank()) {
      Text(text = "DISK $storedValue | ")
    }
    Text(text = "FIRE $defaultValue")
  }
}
