/*
 * Renders one profile form field as a single-line text input. When onClick is given, the field is
 * no longer editable and taps go to onClick. The keyboard always offers the Next action, and
 * focusKeyboardActions handles it.
 */
package at.is24.mobile.profile.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import at.is24.mobile.android.libcompose.commons.focusKeyboardActions
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.CosmaTextInputColors
import at.is24.mobile.android.libcompose.widgets.CosmaTextInput

@Composable
fun ContactFormField(
    value: String,
    @StringRes label: Int,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onClick: (() -> Unit)? = null,
) {
    // A non-null onClick disables editing. The colors that hide the disabled state keep the field
    // looking like an ordinary input.
    val colors = if (onClick == null) {
        CosmaTextInputColors.default()
    } else {
        CosmaTextInputColors.hideDisabledState()
    }
    // enabled is the inverse of whether onClick is present, and the clickable modifier is added
    // only in that same case. Without onClick the field behaves as a plain editable input.
    CosmaTextInput(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .padding(vertical = CosmaPadding.HALF_GAP)
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
        enabled = onClick == null,
        label = {
            Text(text = stringResource(id = label))
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Next),
        keyboardActions = focusKeyboardActions(),
        colors = colors,
        visualTransformation = visualTransformation,
    )
}
