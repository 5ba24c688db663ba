/*
 * Builds a CoroutineScope from a SupervisorJob, a handler that passes uncaught throwables to the
 * callback, an optional CoroutineName and the dispatcher.
 */
package at.is24.mobile.lib.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public fun SafeCoroutineScope(
   dispatcher: CoroutineDispatcher = Dispatchers.Default,
   name: String? = null,
   exceptionHandler: (Throwable) -> Unit
): CoroutineScope = CoroutineScope(
   SupervisorJob() +
      object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
         override fun handleException(context: CoroutineContext, exception: Throwable) {
            exceptionHandler(exception)
         }
      } +
      (name?.let(::CoroutineName) ?: EmptyCoroutineContext) +
      dispatcher
)
