/*
 * Wraps CosmaTextInput as an amount field that holds its own text. It adds a trailing euro sign, a
 * number keyboard and a filter that lets only digits through.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/** Whole-euro amount input starting at [initialValue]; only digits are taken, each change goes to [onValueChange]. */
@Composable
fun CosmaCurrencyInput(
    initialValue: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
) {
    // The state takes initialValue only on first composition. A later change to initialValue does
    // not reset the field.
    var value by remember { mutableStateOf(initialValue) }
    // The digit filter is checked per character, so a change to "12a" is dropped whole: neither
    // the local state nor the callback changes. An empty string passes, so the field can be
    // cleared.
    CosmaTextInput(
        value = value,
        onValueChange = { value = it; onValueChange(it) },
        modifier = modifier,
        label = { Text(label) },
        trailingIcon = { Text("€") },
        filter = Regex("[0-9]"),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}
