/*
 * Fails the deferred with the task's exception, so a coroutine awaiting it rethrows that error.
 */
package at.is24.mobile.splash

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CompletableDeferred

class DeferredFailureListener(private val deferred: CompletableDeferred<Unit>) : OnFailureListener {
  override fun onFailure(error: Exception) {
    deferred.completeExceptionally(error)
  }
}
