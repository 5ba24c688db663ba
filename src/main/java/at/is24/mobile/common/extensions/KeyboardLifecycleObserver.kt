/*
 * Lifecycle observer that ends keyboard visibility tracking when its owner is destroyed. It
 * removes the draw listener from the activity's decor view, unregisters itself and completes the
 * notifier.
 */
package at.is24.mobile.common.extensions

import android.view.ViewTreeObserver

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.subjects.BehaviorSubject

internal class KeyboardLifecycleObserver(
    private val activity: FragmentActivity,
    private val onDrawListener: ViewTreeObserver.OnDrawListener,
    private val notifier: BehaviorSubject<Boolean>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other state is ignored; cleanup runs only once the owner's state is DESTROYED.
        if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            activity.window.decorView.viewTreeObserver.removeOnDrawListener(onDrawListener)
            source.lifecycle.removeObserver(this)
            // Completing the subject ends the stream for all its subscribers, after the listener
            // and observer are gone.
            notifier.onComplete()
        }
    }
}
