/*
 * Builds a coroutine scope on the given dispatcher in which one failing child cancels neither its
 * siblings nor the scope.
 */
package at.is24.mobile.coroutines

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Uncaught failures go to exceptionHandler; when it is null they are dropped. A null name adds no
 * CoroutineName.
 */
fun SafeCoroutineScope(
  dispatcher: CoroutineDispatcher,
  name: String? = null,
  exceptionHandler: ((Throwable) -> Unit)? = null
): CoroutineScope =
  CoroutineScope(
    SupervisorJob()
      .plus(CoroutineExceptionHandler { _, throwable -> exceptionHandler?.invoke(throwable) })
      .plus(if (name != null) CoroutineName(name) else EmptyCoroutineContext)
      .plus(dispatcher)
  )
