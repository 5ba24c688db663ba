package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import at.is24.mobile.android.libcompose.theme.CosmaTextInputColors
import at.is24.mobile.android.libcompose.theme.CosmaTypography
import at.is24.mobile.domain.validation.ValidationError
import at.is24.mobile.domain.validation.ValidationErrorPrinter
import at.is24.mobile.domain.validation.Validator
import at.is24.mobile.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Text input that validates on blur and, after a failed validation, on each change until a
 * validation passes.
 */
@Composable
fun CosmaTextInputWithValidation(
    value: String,
    validator: Validator<String>,
    modifier: Modifier = Modifier,
    textInputModifier: Modifier = Modifier,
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
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = CosmaTextInputColors.default()
) {
    val printer = ValidationErrorPrinter(LocalContext.current)
    val coroutineScope = rememberCoroutineScope()
    val reValidateOnNextValueChange = remember { mutableStateOf(false) }

    val validationError = remember { mutableStateOf<ValidationError?>(null) }
    // Recomputed only when validationError changes, not on every recomposition.
    val errorLabel by remember { derivedStateOf { printer.errorString(validationError.value) } }

    //Save a reference to our validation lambda, so that it can be called directly on blur and also during change
    val validate: (String) -> Job = { newValue ->
        coroutineScope.launch(Dispatchers.Default) {
            // Runs on Dispatchers.Default, so the validator and onValidationErrorChange are called
            // off the main thread.
            validationError.value = validator.validate(newValue, isMandatory)
            Logger.d("validating '$newValue' to ${validationError.value}")
            onValidationErrorChange(validationError.value)
            if (validationError.value != null) {
                // Set only on failure, so once a value passes, typing is not validated again until
                // the next blur.
                reValidateOnNextValueChange.value = true
            }
        }
    }

    //after a failed validation the next value change is validated again, then the change is passed on
    val internalOnValueChange = { newValue: String ->
        Logger.d("internalOnValueChange: $newValue - reValidateOnNextValueChange: ${reValidateOnNextValueChange.value}")
        if (reValidateOnNextValueChange.value) {
            // Cleared before validating. validate sets it again if the new value still fails, so
            // every change is checked while the input stays invalid.
            reValidateOnNextValueChange.value = false
            validate(newValue)
        }
        onValueChange(newValue)
    }

    //in comparison to onChange which is triggered after each character, this is the focus change listener and will
    // never trigger during typing
    val onFocusChange: (FocusState) -> Unit = { focusState ->
        if (!focusState.isFocused) {
            Logger.d("!focusState.isFocused")
            // Validates the value passed into this composition, not text typed since.
            validate(value)
        }
    }

    //This ensures that when this component is created during runtime
    // and has an initial value the validation is performed
    //Without this the validation would happen only after an invalid value has been set or
    // after the field has been blurred
    if (validateInitialValue) {
        // The constant key runs this once while the field stays in composition; recompositions do
        // not repeat it.
        LaunchedEffect(true) {
            Logger.d("LaunchedEffect")
            validate(value)
        }
    }

    // Remembered so only the very first focus event is ever skipped, not one per recomposition.
    val initialFocusStateSkipped = remember { mutableStateOf(false) }

    //assign our on focus change listener (actually part of the modifier in Compose)
    val modifier = modifier.onFocusChanged {
        if (!initialFocusStateSkipped.value) {
            //always skip the first focus event, which is emitted when the composable is created
            initialFocusStateSkipped.value = true
        } else {
            onFocusChange(it)
        }
    }

    // Read during composition, so a result from the background validation triggers recomposition.
    val isError = validationError.value != null

    // Arguments are positional and must stay in the order of CosmaTextInputWithErrorLabel's
    // parameters.
    CosmaTextInputWithErrorLabel(
		value,
		internalOnValueChange,
		modifier,
		textInputModifier,
		enabled,
		readOnly,
		textStyle,
		label,
		placeholder,
		leadingIcon,
		trailingIcon,
		isError,
		errorLabel,
		onClick,
		visualTransformation,
		keyboardOptions,
		keyboardActions,
		singleLine,
		maxLines,
		interactionSource,
		shape,
		colors
    )
}
