/*
 * Renders a settings row for a boolean config, with its description beside a switch and the stored
 * and default values shown underneath. The switch reads the stored string if there is one,
 * otherwise the string form of the default. Toggling passes the new Boolean straight to onChange
 * and changes no state here, so the caller must supply an updated value.
 */
package at.is24.mobile.android.config.devcompose.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.config.devcompose.models.ConfigValue

@Composable
fun BooleanConfigItem(modifier: Modifier = Modifier, value: ConfigValue<Boolean>, onChange: (Boolean) -> Unit) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 4.dp),
  ) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
      Text(
        text = value.config.description,
        modifier = Modifier.weight(1f),
      )
      Switch(
        checked = (value.value ?: value.config.default.toString()) == "true",
        onCheckedChange = onChange,
        modifier = Modifier.wrapContentWidth().align(Alignment.CenterVertically),
      )
    }
    SavedOrDirtyWidget(value.value, value.config.default.toString())
  }
}
