/*
 * Renders a single-line search field by delegating to CosmaTextInputWithErrorLabel with fixed
 * subtitle styling, a Done IME action and a test tag. Its trailing slot switches between a loading
 * spinner and a clear button. The caller owns the text: value flows in, edits leave through
 * onValueChanged, and the default clear handler just reports an empty string. Unless
 * keyboardActions is given, the keyboard actions are built from onDoneActionClick through
 * closeKeyboardAction.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.R
import at.is24.mobile.android.libcompose.commons.closeKeyboardAction

/**
 * Single-line search input with a label, a loading indicator and a clear button.
 */
@Composable
public fun CosmaTextSearchBox(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    onValueChanged: (String) -> Unit,
    onDoneActionClick: () -> Unit = { },
    onClearClick: () -> Unit = { onValueChanged("") },
    onFocusChanged: (focusState: FocusState) -> Unit = {},
    showLoading: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions = closeKeyboardAction(onDoneActionClick),
    allowedInputChars: Regex? = null
) {
    // The caller's modifier goes to the modifier parameter. Focus listening, the test tag and full
    // width are always set through textFieldModifier, so callers cannot drop them.
    CosmaTextInputWithErrorLabel(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        textFieldModifier = Modifier
            .onFocusChanged(onFocusChanged)
            .testTag("CosmaTextSearchBox")
            .fillMaxWidth(),
        textStyle = MaterialTheme.typography.subtitle1,
        label = { Text(text = label) },
        placeholder = placeholder,
        trailingIcon = {
            CosmaTextSearchBoxTrailingIcon(
                showLoading = showLoading,
                value = value,
                onClearClick = onClearClick
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = keyboardActions,
        singleLine = true,
        allowedInputChars = allowedInputChars
    )
}

/**
 * Shows at most one trailing element, and loading takes precedence over the clear button.
 */
@Composable
private fun CosmaTextSearchBoxTrailingIcon(
    showLoading: Boolean,
    value: String,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With showLoading true and value "abc", only the spinner appears. With showLoading false and
    // value "", nothing appears, so an empty field never offers a clear button.
    if (showLoading) {
        // The spinner ignores the modifier parameter, so a passed modifier and the test tag reach
        // only the clear button.
        CircularProgressIndicator(
            modifier = Modifier.padding(5.dp)
        )
    } else if (value.isNotEmpty()) {
        // The content description comes from a string resource, so screen readers get a label for
        // the icon-only button.
        IconButton(
            modifier = modifier.testTag("CosmaTextSearchBoxTrailingIcon"),
            onClick = onClearClick,
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(R.string.text_search_box_reset)
                )
            }
        )
    }
}
