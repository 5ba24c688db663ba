/*
 * Renders a multi-line text input with a max-length validator and a character counter underneath
 * it. The caller owns the text through currentText and gets edits through onValueChange. Each edit
 * is first routed through a local wrapper that records the new length, which drives the
 * "length/max" label. Validation and the input itself are delegated to
 * CosmaTextInputWithValidation, which reports errors through onValidationErrorChange.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaTextInputColors
import at.is24.mobile.android.libcompose.theme.CosmaTypography
import at.is24.mobile.domain.validation.MaxLengthValidator
import at.is24.mobile.domain.validation.ValidationError

@Suppress("ParameterWrapping")
@Composable
public fun CosmaTextArea(
    currentText: String,
    modifier: Modifier = Modifier,
    textInputModifier: Modifier = Modifier,
    maxChars: Int = 2000,
    onValueChange: (String) -> Unit = {},
    onValidationErrorChange: (ValidationError?) -> Unit = {},
    isMandatory: Boolean = false,
    validateInitialValue: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = CosmaTypography.bodyLarge,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = CosmaTextInputColors.default(),
) {
    // Tracks the current text length for the character counter below the input
    val lengthState = remember(currentText) { mutableStateOf(currentText.length) }
    // The state keyed on currentText is replaced whenever the caller passes new text, so this
    // lambda is also keyed on lengthState; otherwise it would keep writing to the old state object
    // and the counter would stop updating.
    val valueChange = remember(lengthState, onValueChange) {
        { s: String ->
            lengthState.value = s.length
            // The counter is updated before the caller is notified, so it shows the typed length
            // even before the parent recomposes with the new currentText.
            onValueChange(s)
        }
    }
    // This uses the same maxChars as the counter's denominator, so the validation limit and the
    // displayed limit always match; it is rebuilt on every recomposition because it is not
    // remembered.
    val validator = MaxLengthValidator(maxChars, 0)
    // The outer modifier goes to this column, while the inner input gets only textInputModifier,
    // so sizing the whole widget also covers the counter.
    Column(modifier = modifier) {
        CosmaTextInputWithValidation(
            value = currentText,
            validator = validator,
            modifier = Modifier,
            textInputModifier = textInputModifier,
            onValueChange = valueChange,
            onValidationErrorChange = onValidationErrorChange,
            isMandatory = isMandatory,
            validateInitialValue = validateInitialValue,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            onClick = onClick,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = false,
            maxLines = maxLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors,
        )
        // For currentText "Hello" and the default maxChars, this shows "5/2000".
        Text(
            text = "${lengthState.value}/$maxChars",
            modifier = Modifier.padding(start = 16.dp),
            style = CosmaFonts.HINT_DIMMED
        )
    }
}
