/*
 * Stores a suspended emit's result and step label, then re-enters the collector's emit with itself
 * when resumed.
 */
package at.is24.mobile.android.services.impl

import kotlinx.coroutines.flow.`CancellableFlowImpl$collect$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ObserveExposeStatesMap1Continuation(@JvmField val collector: `CancellableFlowImpl$collect$2`, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit but keeps the step: label 1 becomes Integer.MIN_VALUE + 1.
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
