/*
 * Supplies a new MutableIntState starting at zero on each call.
 */
package at.is24.mobile.expose.composables

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal class InitialIndexLambda : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
