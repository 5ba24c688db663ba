/*
 * Completes the deferred with Unit on any task completion, whether success, failure or
 * cancellation, and carries no result.
 */
package at.is24.mobile.splash

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred

class DeferredCompleteListener(private val deferred: CompletableDeferred<Unit>) : OnCompleteListener<Any> {
  override fun onComplete(task: Task<Any>) {
    deferred.complete(Unit)
  }
}
