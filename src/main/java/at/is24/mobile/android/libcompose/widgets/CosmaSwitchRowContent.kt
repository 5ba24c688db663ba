/*
 * Bundles every argument of CosmaSwitchRow so a caller can set the row up once and emit it by
 * invoking this object from composable code. The arguments are the label, description, both text
 * styles and the CosmaSwitchType.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

internal class CosmaSwitchRowContent(
    private val checked: Boolean,
    private val onCheckedChange: ((Boolean) -> Unit),
    private val label: String,
    private val modifier: Modifier,
    private val description: String,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val textStyleLabel: TextStyle,
    private val textStyleDescription: TextStyle,
    private val type: CosmaSwitchType,
) {
    @Composable
    operator fun invoke() {
        // Values are passed positionally, so the order here decides which parameter each one
        // fills. label and description, and the two TextStyle values, could be swapped without a
        // compile error.
        CosmaSwitchRow(
            checked,
            onCheckedChange,
            label,
            modifier,
            description,
            enabled,
            interactionSource,
            textStyleLabel,
            textStyleDescription,
            type,
        )
    }
}
