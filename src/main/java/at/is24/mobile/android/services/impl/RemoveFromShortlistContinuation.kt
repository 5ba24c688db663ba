/*
 * Carries removeFromShortlist across suspensions. The service, the ShortlistingSourceType, two
 * lists, an iterator, the current ShortlistExpose, a string and an integer are saved, and each
 * resume re-enters removeFromShortlist with this object.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.domain.expose.ShortlistExpose
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RemoveFromShortlistContinuation(@JvmField val service: ExposeServiceImpl, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    @JvmField var spill0: ExposeServiceImpl? = null
    @JvmField var spill1: ShortlistingSourceType? = null
    @JvmField var spill2: List<*>? = null
    @JvmField var spill3: List<*>? = null
    @JvmField var spill4: Iterator<*>? = null
    @JvmField var spill5: ShortlistExpose? = null
    @JvmField var spill6: String? = null
    /**
     * The only Int slot, kept apart from the object slots so it needs no boxing.
     */
    @JvmField var spillInt0: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return service.removeFromShortlist(null, null, this)
    }
}
