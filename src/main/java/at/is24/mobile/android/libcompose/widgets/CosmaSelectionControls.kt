/*
 * Applies the Cosma colours to the Material 3 radio button, switch, checkbox and tri-state
 * checkbox, and builds labelled rows for the switch and the checkbox. The PRIMARY/SECONDARY type
 * of switches and checkboxes goes through one shared helper, which picks teal or charcoal for the
 * checked state. The row variants make the whole row toggleable and pass a null callback to the
 * inner control, so there is one click target and the control only shows the value.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts

/** Checked colour of a control: PRIMARY is teal, SECONDARY charcoal. */
private fun checkedColor(secondary: Boolean) = if (secondary) CosmaColors.Charcoal else CosmaColors.Teal

/**
 * Selected is teal and unselected is brown-gray. A null onClick gives the button no click handling
 * of its own, so it can sit inside a clickable parent.
 */
@Composable
fun CosmaRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(selectedColor = CosmaColors.Teal, unselectedColor = CosmaColors.BrownGray),
        interactionSource = interactionSource,
    )
}

/**
 * Only the checked track and the thumb are overridden; the unchecked colours stay the Material
 * defaults. SECONDARY turns the checked track charcoal instead of teal.
 */
@Composable
fun CosmaSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    type: CosmaSwitchType = CosmaSwitchType.PRIMARY,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedTrackColor = checkedColor(type == CosmaSwitchType.SECONDARY),
            checkedThumbColor = CosmaColors.White,
        ),
        interactionSource = interactionSource,
    )
}

/** Label (and optional description) with a switch at the end; the whole row toggles. */
@Composable
fun CosmaSwitchRow(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    label: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textStyleLabel: TextStyle = CosmaFonts.STANDARD,
    textStyleDescription: TextStyle = CosmaFonts.HINT_DIMMED,
    type: CosmaSwitchType = CosmaSwitchType.PRIMARY,
) {
    // toggleable on the row turns a tap anywhere on it into onCheckedChange(!checked), without a
    // ripple. The same interactionSource is passed to the switch below, so presses on the row
    // reach it too.
    Row(
        modifier = modifier.toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Switch,
            onValueChange = onCheckedChange,
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts all the width left after the switch, so a long label wraps
        // instead of pushing the switch off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, style = textStyleLabel)
            // A null or empty description leaves out the second line entirely.
            if (!description.isNullOrEmpty()) Text(text = description, style = textStyleDescription)
        }
        // onCheckedChange is null, so the switch takes no clicks of its own, and a tap toggles the
        // value once, through the row.
        CosmaSwitch(checked = checked, onCheckedChange = null, enabled = enabled, interactionSource = interactionSource, type = type)
    }
}

/**
 * Composable because CheckboxDefaults.colors reads the theme. Both checkboxes use it, so their
 * PRIMARY/SECONDARY colours match.
 */
@Composable
private fun checkboxColors(type: CosmaCheckboxType) = CheckboxDefaults.colors(
    checkedColor = checkedColor(type == CosmaCheckboxType.SECONDARY),
    uncheckedColor = CosmaColors.BrownGray,
    checkmarkColor = CosmaColors.White,
)

@Composable
fun CosmaCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: CosmaCheckboxType = CosmaCheckboxType.PRIMARY,
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = checkboxColors(type),
    )
}

/**
 * Unlike CosmaCheckbox, this reports only a click; the caller chooses the next ToggleableState.
 */
@Composable
fun CosmaTriStateCheckbox(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: CosmaCheckboxType = CosmaCheckboxType.PRIMARY,
) {
    TriStateCheckbox(
        state = state,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = checkboxColors(type),
    )
}

/** Checkbox followed by its label; the whole row toggles. */
@Composable
fun CosmaCheckboxRow(
    value: Boolean,
    onChecked: (Boolean) -> Unit,
    @StringRes stringRes: Int,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = CosmaFonts.STANDARD,
) {
    // The row has the Checkbox role and calls onChecked(!value) when tapped. There is no enabled
    // parameter, so the row stays toggleable.
    Row(
        modifier = modifier.toggleable(value = value, role = Role.Checkbox, onValueChange = onChecked),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null callback keeps the inner checkbox from handling a second, separate click.
        CosmaCheckbox(checked = value, onCheckedChange = null)
        Text(text = stringResource(stringRes), style = textStyle)
    }
}
