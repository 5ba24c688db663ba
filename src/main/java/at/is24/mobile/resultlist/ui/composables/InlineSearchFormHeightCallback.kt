/*
 * Exposes a Float-taking function that stores each reported height into the shared mutable float
 * state.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.runtime.MutableFloatState

internal class InlineSearchFormHeightCallback(
    private val inlineSearchFormHeight: MutableFloatState,
) : Function1<Float, Unit> {

    override fun invoke(height: Float) {
        inlineSearchFormHeight.floatValue = height
    }
}
