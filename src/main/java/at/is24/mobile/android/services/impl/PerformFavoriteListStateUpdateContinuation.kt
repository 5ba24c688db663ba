/*
 * Saved state for a suspended performFavoriteListStateUpdate. The service, a list, its iterator
 * and the current ShortlistExpose survive between steps, and resuming re-enters the method with
 * this object.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.domain.expose.ShortlistExpose
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PerformFavoriteListStateUpdateContinuation(@JvmField val service: ExposeServiceImpl, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    @JvmField var spill0: ExposeServiceImpl? = null
    @JvmField var spill1: List<*>? = null
    /**
     * Kept so a loop over the list can continue after a suspension.
     */
    @JvmField var spill2: Iterator<*>? = null
    @JvmField var spill3: ShortlistExpose? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return service.performFavoriteListStateUpdate(null, null, this)
    }
}
