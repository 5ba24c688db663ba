/*
 * Lays out a dialog body in a padded column: a bold title, the body text, an optional checkbox
 * row, then a full-width approve button above a full-width dismiss text button. The function only
 * reports clicks; closing the dialog is left to the callbacks.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts

/** A dialog's content: title, body, an optional checkbox and the approve and dismiss buttons. */
@Composable
fun InfoOverlayContent(
    titleText: String,
    bodyText: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onDismiss: () -> Unit,
    onApprove: () -> Unit,
    checkboxConfig: CheckboxConfig? = null,
) {
    Column(Modifier.padding(24.dp)) {
        Text(titleText, style = CosmaFonts.STANDARD_BOLD)
        Text(bodyText, Modifier.padding(vertical = 16.dp))
        if (checkboxConfig != null) {
            // The state is remembered inside the if, so the checkbox starts unchecked when the row
            // first appears. Its state is dropped if checkboxConfig later becomes null.
            var checked by remember { mutableStateOf(false) }
            // The local state changes first so the box redraws, then
            // checkboxConfig.onCheckboxChanged gets the new value. The checked state is never read
            // back from the config.
            CosmaCheckboxRow(
                value = checked,
                onChecked = { checked = it; checkboxConfig.onCheckboxChanged(it) },
                stringRes = R.string.info_overlay_dont_show_again,
            )
        }
        // Approve comes before dismiss, so the filled button sits above the text button.
        CosmaButton(onClick = onApprove, text = positiveButtonText, modifier = Modifier.fillMaxWidth())
        CosmaTextButton(text = negativeButtonText, onClick = onDismiss, modifier = Modifier.fillMaxWidth())
    }
}
