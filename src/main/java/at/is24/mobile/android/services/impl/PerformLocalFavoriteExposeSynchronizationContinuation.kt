/*
 * State holder for performLocalFavoriteExposeSynchronization. An untyped first slot, three lists,
 * an iterator and the current ShortlistExpose are kept across suspensions, together with the last
 * result and step label.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.domain.expose.ShortlistExpose
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PerformLocalFavoriteExposeSynchronizationContinuation(@JvmField val service: ExposeServiceImpl, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    @JvmField var spill0: Any? = null
    @JvmField var spill1: List<*>? = null
    @JvmField var spill2: List<*>? = null
    @JvmField var spill3: List<*>? = null
    @JvmField var spill4: Iterator<*>? = null
    @JvmField var spill5: ShortlistExpose? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        // Both arguments go in as null, so re-entry depends on the fields above.
        return service.performLocalFavoriteExposeSynchronization(null, null, this)
    }
}
