/*
 * Builds outlined text fields on the Material (not Material 3) OutlinedTextField, all through
 * CosmaTextInputWithErrorLabel. The first CosmaTextInput is controlled: the caller owns the value,
 * an isError predicate is run on it, and a regex limits which characters are accepted. The second
 * keeps its own text state and turns a non-null errorText into the error state plus a label. The
 * shared function checks every character before passing a change on, adds an optional click and
 * shows the error label under the field.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaTextInputColors

/** Outlined single field; with [filter] (or [inputCharsConstraints]) only changes whose every character matches are passed on. */
@Composable
fun CosmaTextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: (String) -> Boolean = { false },
    filter: Regex? = null,
    inputCharsConstraints: Regex? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors = CosmaTextInputColors.default(),
) {
    // isError runs on every recomposition with the current value; for example { it.length > 5 }
    // puts "123456" in error. filter wins when both regexes are set. No error label is passed, so
    // only the field's error colours show.
    CosmaTextInputWithErrorLabel(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        isError = isError(value),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors,
        allowedInputChars = filter ?: inputCharsConstraints,
    )
}

/** Field keeping its own text, starting at [initialValue]; a set [errorText] marks it as in error and shows below it. */
@Composable
fun CosmaTextInput(
    initialValue: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    shouldBeEnabled: Boolean = true,
    errorText: String? = null,
) {
    // The state takes initialValue only on first composition. After that the field shows what the
    // user typed, and a new initialValue is ignored.
    var value by remember { mutableStateOf(initialValue) }
    // An empty errorText still sets the error state but shows no label, because the label needs
    // non-empty text.
    CosmaTextInputWithErrorLabel(
        value = value,
        onValueChange = { value = it; onValueChange(it) },
        modifier = modifier,
        enabled = shouldBeEnabled,
        label = { Text(label) },
        isError = errorText != null,
        errorLabel = errorText,
    )
}

/** Outlined field with an error label below it, shown while [isError] holds and the label is set. */
@Composable
fun CosmaTextInputWithErrorLabel(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    errorLabel: String? = null,
    onClick: (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = CosmaTextInputColors.default(),
    allowedInputChars: Regex? = null,
) {
    // modifier goes to the column, so it spans both the field and the error label.
    // textFieldModifier, and the click added from onClick, apply to the field alone.
    Column(modifier = modifier) {
        // The regex is matched against each character on its own: [0-9] accepts "42" and the empty
        // string but rejects "4a" whole. singleLine forces maxLines to 1 and overrides the
        // maxLines that was passed in.
        OutlinedTextField(
            value = value,
            onValueChange = { newValue ->
                if (allowedInputChars == null || newValue.all { allowedInputChars.matches(it.toString()) }) {
                    // Only accepted text reaches the caller. The field keeps showing whatever
                    // value the caller passes back, so a rejected change leaves the old text
                    // visible.
                    onValueChange(newValue)
                }
            },
            modifier = if (onClick != null) textFieldModifier.clickable(onClick = onClick) else textFieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else maxLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors,
        )
        // Both conditions are needed: an error without text shows only the red field, and a label
        // given while there is no error stays hidden.
        if (isError && !errorLabel.isNullOrEmpty()) {
            Text(
                text = errorLabel,
                color = CosmaColors.Danger,
                style = CosmaFonts.HINT,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            )
        }
    }
}
