/*
 * Holds the arguments for CosmaCheckboxRow and passes them on by name from invoke; because value
 * is a read-only val, showing a changed checked state takes a new instance.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

internal class CosmaCheckboxRowRecompose(
    private val value: Boolean,
    private val onChecked: (Boolean) -> Unit,
    private val stringRes: Int,
    private val modifier: Modifier,
    private val textStyle: TextStyle
) : @Composable () -> Unit {
    @Composable
    override fun invoke() =
        CosmaCheckboxRow(
            value = value,
            onChecked = onChecked,
            stringRes = stringRes,
            modifier = modifier,
            textStyle = textStyle
        )
}
