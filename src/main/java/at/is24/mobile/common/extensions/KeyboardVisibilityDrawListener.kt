/*
 * On each draw, measures the window's visible frame, decides whether the soft keyboard is open and
 * publishes to the BehaviorSubject only when that state flips. The BooleanRef holds the last
 * published state between draws, and the Rect is refilled on each draw.
 */
package at.is24.mobile.common.extensions

import android.graphics.Rect
import android.view.ViewTreeObserver

import androidx.fragment.app.FragmentActivity

import io.reactivex.subjects.BehaviorSubject

import kotlin.jvm.internal.Ref

internal class KeyboardVisibilityDrawListener(
    private val activity: FragmentActivity,
    private val visibleDisplayFrame: Rect,
    private val screenHeight: Int,
    private val minKeyboardHeight: Int,
    private val isKeyboardOpen: Ref.BooleanRef,
    private val notifier: BehaviorSubject<Boolean>
) : ViewTreeObserver.OnDrawListener {

    override fun onDraw() {
        // For example, top 0 and bottom 1200 on a 2000 screen hide 800, which counts as open when
        // minKeyboardHeight is at most 800.
        activity.window.decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
        // the keyboard counts as open when it hides at least minKeyboardHeight of the screen
        val keyboardIsOpen = (screenHeight - (visibleDisplayFrame.bottom - visibleDisplayFrame.top)) >= minKeyboardHeight
        // Skipping unchanged results stops repeated draws from sending duplicate values to
        // subscribers.
        if (isKeyboardOpen.element != keyboardIsOpen) {
            notifier.onNext(keyboardIsOpen)
            isKeyboardOpen.element = keyboardIsOpen
        }
    }
}
