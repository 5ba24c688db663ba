/*
 * Holds suspension state for SearchServiceImpl.wouldBeNewSavedSearchSuspendImpl. On resume it
 * stores the result, sets label's sign bit and re-enters that function with itself as
 * continuation.
 */
package at.is24.mobile.android.services.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WouldBeNewSavedSearchContinuation(
  private val impl: SearchServiceImpl,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  var label: Int = 0

  var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return SearchServiceImpl.wouldBeNewSavedSearchSuspendImpl(impl, null, this)
  }
}
