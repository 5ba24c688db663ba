/*
 * A one-shot three-second countdown that sets the shared overlay state back to false when it
 * finishes.
 */
package at.is24.mobile.controls.playground

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

class LoadingOverlayTimer(
    private val loadingOverlayState: MutableState<Boolean>,
) : CountDownTimer(3000L, 3000L) {

    override fun onFinish() {
        loadingOverlayState.value = false
    }

    override fun onTick(tick: Long) {}
}
