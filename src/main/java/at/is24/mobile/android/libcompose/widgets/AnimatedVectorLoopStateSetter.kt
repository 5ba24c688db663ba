/*
 * Switches the shared Boolean state on when invoked from a coroutine; further calls leave it true.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.runtime.MutableState

internal class AnimatedVectorLoopStateSetter(private val state: MutableState<Boolean>) {

    suspend operator fun invoke() {
        state.value = true
    }
}
