/*
 * Keeps three lists and the service across suspensions of performFavoriteListSynchronization;
 * resuming stores the result, flags label and calls the method again with this continuation.
 */
package at.is24.mobile.android.services.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl

class PerformFavoriteListSynchronizationContinuation(@JvmField val service: ExposeServiceImpl, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    @JvmField var spill0: ExposeServiceImpl? = null
    @JvmField var spill1: List<*>? = null
    @JvmField var spill2: List<*>? = null
    @JvmField var spill3: List<*>? = null
    /**
     * Result of the last resume, read back once the method re-enters.
     */
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return service.performFavoriteListSynchronization(this)
    }
}
