/*
 * Shows a full-width column whose button displays the current value and toggles a dropdown of the
 * options. Picking an option closes the menu and reports the choice, so the caller must pass it
 * back as currentValue for the label to change.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun DropDownList(
    modifier: Modifier = Modifier,
    initialExpanded: Boolean = false,
    options: List<String>,
    currentValue: String? = null,
    onSelectedString: (String) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Open state is remembered inside the composable, so initialExpanded is read only on first
        // composition and later changes to it are ignored.
        var expanded by remember { mutableStateOf(initialExpanded) }
        // A null currentValue shows an empty label.
        CosmaTextButton(text = currentValue ?: "", onClick = { expanded = !expanded })
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = modifier.fillMaxWidth()
        ) {
            // Each item closes the menu before invoking the callback, and an empty options list
            // yields an empty menu.
            options.forEach { option ->
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        onSelectedString.invoke(option)
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = option, modifier = Modifier.wrapContentWidth())
                }
            }
        }
    }
}
