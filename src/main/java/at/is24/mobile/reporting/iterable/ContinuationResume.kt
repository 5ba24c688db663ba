package at.is24.mobile.reporting.iterable

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes with the value unless the continuation has already completed; true when this call resumed it. */
internal fun <T> resumeIfNotCompleted(continuation: CancellableContinuation<T>, value: T): Boolean =
    continuation.isActive.also { if (it) continuation.resume(value) }

/** Resumes with the exception unless the continuation has already completed; true when this call resumed it. */
internal fun <T> resumeWithExceptionIfNotCompleted(continuation: CancellableContinuation<T>, exception: Throwable): Boolean =
    continuation.isActive.also { if (it) continuation.resumeWithException(exception) }
