/*
 * On ON_DESTROY, takes the lock that the shared lazy cleaner reports for the activity's input
 * method manager. Under that lock it clears the manager's next served view when the served view is
 * detached from any window, and it reads isActive only after a successful clear.
 */
package androidx.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ImmLeaksCleaner(@JvmField val activity: ComponentActivity) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val cleaner = cleaner
        val lock = cleaner.getLock(inputMethodManager) ?: return
        val cleared = synchronized(lock) {
            // These returns exit onStateChanged, which releases the lock, and nothing is cleared.
            val servedView: View = cleaner.getServedView(inputMethodManager) ?: return
            if (servedView.isAttachedToWindow) return
            cleaner.clearNextServedView(inputMethodManager)
        }
        // Queried only for its effect on the manager's state.
        if (cleared) inputMethodManager.isActive
    }

    companion object {
        val cleaner: `ImmLeaksCleaner$Cleaner` by lazy(`ImmLeaksCleaner$Companion$cleaner$2`.INSTANCE)
    }
}
