/*
 * Shows an error message in the danger colour, taking either a literal string or a string
 * resource.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaTypography
import at.is24.mobile.util.StringUtils

@Composable
public fun CosmaErrorText(
    modifier: Modifier = Modifier,
    errorLabel: String? = null,
    @StringRes errorLabelResId: Int? = null,
    style: TextStyle = CosmaTypography.bodySmall,
) {
    // A non-empty errorLabel wins over the resource; if errorLabel is empty and errorLabelResId is
    // null, composition throws IllegalArgumentException.
    Text(
        text = if (!StringUtils.isNullOrEmpty(errorLabel)) {
            // The non-null assertion relies on the emptiness check above.
            errorLabel!!
        } else {
            stringResource(
                errorLabelResId ?: throw IllegalArgumentException("Either [errorLabelResId] OR [errorLabel] must be set"),
            )
        },
        modifier = modifier,
        color = CosmaColors.Danger,
        style = style,
    )
}
