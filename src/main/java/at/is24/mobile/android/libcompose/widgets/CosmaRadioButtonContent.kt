/*
 * Holds the arguments for CosmaRadioButton so the radio button can be emitted later by invoking
 * this object inside a composition.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CosmaRadioButtonContent(
    private val selected: Boolean,
    private val onClick: (() -> Unit),
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
) {
    @Composable
    operator fun invoke() {
        // Arguments go positionally, in the order shown here.
        CosmaRadioButton(selected, onClick, modifier, enabled, interactionSource)
    }
}
