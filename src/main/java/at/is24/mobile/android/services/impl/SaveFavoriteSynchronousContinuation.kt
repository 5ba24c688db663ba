/*
 * Preserves the service, the ShortlistExpose and the ShortlistingSourceType while
 * saveFavoriteSynchronous is suspended; resuming saves the result, flags label and re-enters the
 * method.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.domain.expose.ShortlistExpose
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveFavoriteSynchronousContinuation(@JvmField val service: ExposeServiceImpl, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    @JvmField var spill0: ExposeServiceImpl? = null
    @JvmField var spill1: ShortlistExpose? = null
    @JvmField var spill2: ShortlistingSourceType? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        // Re-entry passes null for both arguments, and the values live in the spill fields.
        return service.saveFavoriteSynchronous(null, null, this)
    }
}
