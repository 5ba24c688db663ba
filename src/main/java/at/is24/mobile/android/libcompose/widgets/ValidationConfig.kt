package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.domain.validation.ValidationError
import at.is24.mobile.domain.validation.Validator

/**
 * How a text input validates: the first error of [validators] in their order counts,
 * [errorCallback] hears each result, [active] validates the value as soon as the input shows,
 * [mandatory] makes an empty value fail too.
 */
class ValidationConfig(
    val validators: List<Validator<String>>,
    val errorCallback: (ValidationError?) -> Unit = {},
    val active: Boolean = false,
    val mandatory: Boolean = false,
) {
    val validator = Validator<String> { value, validateEmpty ->
        validators.firstNotNullOfOrNull { it.validate(value, validateEmpty) }
    }
}

/**
 * The input with a text label, an optional [validationConfig] (none: every value passes), a
 * [regex] and a length [limit] that a change must meet to be taken, and [numberOfVisibleLines]
 * lines of height for multi-line input.
 */
@Composable
fun CosmaTextInputWithValidation(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    regex: Regex? = null,
    limit: Int? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    numberOfVisibleLines: Int = 1,
    validationConfig: ValidationConfig?,
) {
    // A config turning active composes the input anew, so its value is validated at once.
    key(validationConfig?.active) {
        CosmaTextInputWithValidation(
            value = value,
            validator = validationConfig?.validator ?: Validator { _, _ -> null },
            modifier = if (numberOfVisibleLines > 1) modifier.heightIn(min = (numberOfVisibleLines * 24).dp) else modifier,
            onValueChange = { newValue ->
                if ((regex == null || regex.matches(newValue)) && (limit == null || newValue.length <= limit)) {
                    onValueChange(newValue)
                }
            },
            onValidationErrorChange = validationConfig?.errorCallback ?: {},
            isMandatory = validationConfig?.mandatory ?: false,
            validateInitialValue = validationConfig?.active ?: false,
            label = { Text(label) },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
        )
    }
}
