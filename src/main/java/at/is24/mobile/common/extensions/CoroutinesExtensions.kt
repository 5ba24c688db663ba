/*
 * Coroutine helpers that resume a continuation at most once with logging, add an exception handler
 * that logs a fixed message to a scope, and debounce a flow while letting its first value through
 * at once.
 */
package at.is24.mobile.common.extensions

import at.is24.mobile.log.Logger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.plus

fun <T> safeResume(continuation: CancellableContinuation<T>, value: T) {
    // isActive is false once the continuation has been resumed or cancelled, so a repeated resume
    // is only logged as a warning.
    if (continuation.isActive) {
        Logger.i("Resuming with $value")
        // State can change between the check and the resume, so an IllegalStateException from
        // resume is logged and not rethrown.
        try {
            continuation.resume(value)
        } catch (e: IllegalStateException) {
            Logger.e(e, "Wanted to resume with $value but caught IllegalStateException")
        }
    } else {
        Logger.w("continuation was already resumed (new value=$value)")
    }
}

infix fun CoroutineScope.withErrorLogger(message: String): CoroutineScope {
    // ErrorLogger uses the CoroutineExceptionHandler key, so plus replaces any handler already in
    // the scope's context.
    return this + ErrorLogger(message)
}

private class ErrorLogger(private val message: String) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(exception, message)
    }

}

/**
 * The first value passes at once; later values are debounced by timeoutMillis.
 */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounceConsecutive(timeoutMillis: Long): Flow<T> = flow {
    // The flow block runs once per collector, so each collection gets its own flag and its own
    // undelayed first value; every later value waits timeoutMillis.
    var first = true
    emitAll(debounce { if (first) 0L.also { first = false } else timeoutMillis })
}
