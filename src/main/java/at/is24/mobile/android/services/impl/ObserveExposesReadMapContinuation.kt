/*
 * When resumed, saves the result, marks label with the sign bit and hands itself back to the
 * collector's emit.
 */
package at.is24.mobile.android.services.impl

import androidx.paging.`CachedPagingDataKt$cachedIn$$inlined$map$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ObserveExposesReadMapContinuation(@JvmField val collector: `CachedPagingDataKt$cachedIn$$inlined$map$1$2`, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * The latest resume's Result, kept for the re-entered emit to read.
     */
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
