/*
 * Remembers the outcome of a suspended emit and, on resume, calls emit on the same collector again
 * with this continuation.
 */
package at.is24.mobile.android.services.impl

import androidx.compose.material3.`ThumbNode$onAttach$1$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ObserveFavoritesMapContinuation(@JvmField val collector: `ThumbNode$onAttach$1$1`, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        // Whatever emit returns, including a suspension marker, is passed straight back to whoever
        // resumed this object.
        return collector.emit(null, this)
    }
}
