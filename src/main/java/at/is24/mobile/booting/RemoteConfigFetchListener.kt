/*
 * Bridges a Play services task to coroutines by completing the given deferred when the task
 * finishes or fails.
 */
package at.is24.mobile.booting

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.CompletableDeferred

class RemoteConfigFetchListener(private val deferred: CompletableDeferred<Unit>) :
  OnCompleteListener<Void>, OnFailureListener {

  /**
   * Completes normally whether or not the task succeeded.
   */
  override fun onComplete(task: Task<Void>) {
    deferred.complete(Unit)
  }

  /**
   * A deferred completes only once, so whichever listener runs first decides the result.
   */
  override fun onFailure(exception: Exception) {
    deferred.completeExceptionally(exception)
  }
}
