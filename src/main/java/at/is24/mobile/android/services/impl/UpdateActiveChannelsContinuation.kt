/*
 * Holds suspension state for SearchServiceImpl.updateActiveChannelsSuspendImpl. When resumed, it
 * saves the result, sets the sign bit of label and calls that function again with this object as
 * its continuation.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.domain.search.SearchQuery
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdateActiveChannelsContinuation(
  private val impl: SearchServiceImpl,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  var service: SearchServiceImpl? = null

  var query: SearchQuery? = null

  var label: Int = 0

  var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return SearchServiceImpl.updateActiveChannelsSuspendImpl(impl, null, null, this)
  }
}
