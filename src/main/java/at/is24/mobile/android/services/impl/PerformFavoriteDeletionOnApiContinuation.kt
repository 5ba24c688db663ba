/*
 * Keeps the state of a suspended performFavoriteDeletionOnApi call on ExposeServiceImpl, namely
 * the service, a ShortlistExpose and a string, plus the last result and step label; resuming
 * re-enters that method with this object.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.networking.api.ApiException
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PerformFavoriteDeletionOnApiContinuation(@JvmField val service: ExposeServiceImpl, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    @JvmField var spill0: ExposeServiceImpl? = null
    @JvmField var spill1: ShortlistExpose? = null
    @JvmField var spill2: String? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    /**
     * Declares ApiException for Java callers, since the re-entered call may raise it.
     */
    @Throws(ApiException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return service.performFavoriteDeletionOnApi(null, null, this)
    }
}
