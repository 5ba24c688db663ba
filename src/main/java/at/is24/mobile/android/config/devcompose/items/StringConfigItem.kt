/*
 * Renders an editable string config entry: its description as a label, a text input, and a Set
 * button. Typing only changes local remembered state, and onChange receives the text only when Set
 * is pressed, so partial edits are never reported.
 */
package at.is24.mobile.android.config.devcompose.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.config.devcompose.models.ConfigValue
import at.is24.mobile.android.libcompose.widgets.CosmaTextInput

@Composable
internal fun StringConfigItem(
    modifier: Modifier = Modifier,
    value: ConfigValue<String>,
    onChange: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
    ) {
        val defaultValue = value.config.description
        // A null stored value falls back to the config default, so the input starts with the
        // effective value.
        val tempValue = value.value ?: value.config.default
        // remember has no key, so this text is seeded only on first composition, and later changes
        // to value do not replace what is typed.
        val savedInput = remember { mutableStateOf(tempValue) }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = defaultValue,
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            CosmaTextInput(
                modifier = Modifier.weight(1f),
                value = savedInput.value,
                onValueChange = { savedInput.value = it },
            )
            TextButton(
                onClick = { onChange(savedInput.value) },
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically),
            ) { Text(text = "Set") }
        }
    }
}
