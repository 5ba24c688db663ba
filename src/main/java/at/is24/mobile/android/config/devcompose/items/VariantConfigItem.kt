/*
 * Renders a string config entry as a choice from a dropdown, showing the description, the current
 * selection and the option list. Picking an option updates the remembered selection and calls
 * onChange at once, with no separate confirm step.
 */
package at.is24.mobile.android.config.devcompose.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.config.devcompose.models.ConfigValue
import at.is24.mobile.android.libcompose.theme.CosmaTypography
import at.is24.mobile.android.libcompose.widgets.DropDownList

@Composable
internal fun VariantConfigItem(
    modifier: Modifier = Modifier,
    value: ConfigValue<String>,
    onChange: (String) -> Unit,
    valueOptions: List<String>? = listOf(),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
    ) {
        // Seeded once from the stored value or, when that is null, from the config default cast to
        // String.
        val savedInput = remember { mutableStateOf(value.value ?: value.config.default as String) }
        val isExpanded = remember { mutableStateOf(false) }
        // Accepts a pick only if it equals one of valueOptions. With null options or an unlisted
        // string, neither the state nor onChange is touched.
        val selectItem = { variant: String ->
            valueOptions?.firstOrNull { it == variant }?.let { validVariant ->
                savedInput.value = validVariant
                onChange(validVariant)
            }
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = value.config.description,
            style = CosmaTypography.bodyLarge,
        )
        // Shows the live selection, so it updates right after a valid pick.
        Text(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            text = savedInput.value,
            style = CosmaTypography.bodyMedium,
        )
        DropDownList(
            modifier = Modifier.fillMaxWidth(),
            initialExpanded = isExpanded.value,
            options = valueOptions?.map { it } ?: emptyList(),
            currentValue = savedInput.value,
            onSelectedString = { selectItem(it) },
        )
    }
}
