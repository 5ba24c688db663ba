/*
 * Rx Action that removes the draw listener and the lifecycle observer from the activity. This
 * stops keyboard tracking but, unlike the lifecycle observer, does not complete the notifier.
 */
package at.is24.mobile.common.extensions

import android.view.ViewTreeObserver

import androidx.fragment.app.FragmentActivity

import io.reactivex.functions.Action

internal class KeyboardVisibilityDisposer(
    private val activity: FragmentActivity,
    private val listener: ViewTreeObserver.OnDrawListener,
    private val observer: KeyboardLifecycleObserver
) : Action {
    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(listener)
        activity.lifecycle.removeObserver(observer)
    }
}
