/*
 * Turns a finished Play services Task into one RxJava Single signal, either success or error.
 */
package at.is24.mobile.common.extensions

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.reactivex.SingleEmitter

class SingleEmitterListener<T>(val emitter: SingleEmitter<T>) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        try {
            // Reading result rethrows a failed task's exception, and !! rejects a null result;
            // both end in onError.
            emitter.onSuccess(task.result!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
