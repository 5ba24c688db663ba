/*
 * Continuation for a collector's emit: each resume stores its Result, flags label and re-enters
 * emit, passing itself.
 */
package at.is24.mobile.android.services.impl

import kotlinx.coroutines.flow.`FlowKt__ErrorsKt$catchImpl$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ObserveFavoriteStateMapContinuation(@JvmField val collector: `FlowKt__ErrorsKt$catchImpl$2`, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    /**
     * Step counter whose low bits survive the flag set in invokeSuspend.
     */
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
