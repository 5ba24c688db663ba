/*
 * Bundles the search text, an add-another-location flag, focus and input callbacks and a modifier,
 * and forwards each by name to SearchInputField when invoked in composition, so each instance
 * draws the text it was built with.
 */
package at.is24.mobile.locationsearch.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SearchInputFieldContent(
    private val text: String,
    private val indicateAddAnotherLocation: Boolean,
    private val onFocusInput: (isFocused: Boolean) -> Unit,
    private val onInputChanged: (String) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        SearchInputField(
            text = text,
            indicateAddAnotherLocation = indicateAddAnotherLocation,
            onFocusInput = onFocusInput,
            onInputChanged = onInputChanged,
            modifier = modifier,
        )
    }
}
