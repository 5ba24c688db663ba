/*
 * Adapts several sources to one Flow type. Depending on classId, it collects a state flow or
 * another flow through a wrapping collector tagged with a number, emits one stored value, or runs
 * a scoped block in a new coroutine.
 */
package at.is24.mobile.coroutines

import at.is24.mobile.home.HomeViewModelSpecialInlinedMap1
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.startUndispatchedOrReturn
import kotlinx.coroutines.SupervisorCoroutine
import kotlinx.coroutines.flow.CancellableFlowImplCollect2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKtDelayKtDebounceInternal1
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.flow.internal.FlowCoroutineKtScopedFlow1

// Several flows share this class; classId selects which source is collected and how.
@Suppress("UNCHECKED_CAST")
class StateFlowMapObserveKeysInlinedMap1(
    private val source: Any?,
    private val classId: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            // Each classId pairs its source type with a fixed tag for the wrapping collector, so a
            // source of any other type fails the cast.
            0 -> (source as StateFlowImpl<Any?>).collect(CancellableFlowImplCollect2(collector, 4))
            1 -> (source as MutableStateFlow<Any?>).collect(CancellableFlowImplCollect2(collector, 3))
            2 -> (source as ReadonlyStateFlow<Any?>).collect(CancellableFlowImplCollect2(collector, 5))
            3 -> (source as HomeViewModelSpecialInlinedMap1).collect(CancellableFlowImplCollect2(collector, 8))
            4 -> collector.emit(source)
            else -> {
                val block = FlowCoroutineKtScopedFlow1(source as FlowKtDelayKtDebounceInternal1, collector, null)
                // The block starts at once in a coroutine built on the caller's context and
                // continuation. Collect then either returns directly or suspends until that
                // coroutine completes.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = SupervisorCoroutine(continuation.context, continuation, 1)
                    coroutine.startUndispatchedOrReturn(coroutine, block)
                }
            }
        }
    }
}
