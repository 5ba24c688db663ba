/*
 * Converts 1-based integer codes into constant names and wraps compare-and-set updates on atomic
 * fields and arrays of coroutine, lazy and task objects. Depending on the method, the name lookups
 * either throw NullPointerException or return "null" for unknown codes. Each compare-and-set
 * helper retries while the field still holds the expected object and gives up once it sees
 * something else. The result tells the caller whether its own update won. Methods share no state
 * and can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.gson.stream

import androidx.compose.material3.`SnackbarDuration$EnumUnboxingSharedUtility`

import com.google.android.gms.internal.measurement.zzkc
import com.google.android.gms.measurement.internal.zzhy
import com.google.android.gms.measurement.internal.zzls

import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.SafePublicationLazyImpl
import kotlin.UNINITIALIZED_VALUE
import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Empty
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.NotCompleted
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelSegment
import kotlinx.coroutines.internal.ConcurrentLinkedListNode
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.LockFreeTaskQueue
import kotlinx.coroutines.internal.LockFreeTaskQueueCore
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.scheduling.Task

object `JsonToken$EnumUnboxingLocalUtility` {
    /**
     * Delegates to the shared utility with argument 5 and returns its array. The next method does
     * the same with 14.
     */
    fun _values(): IntArray {
        return `SnackbarDuration$EnumUnboxingSharedUtility`.values(5)
    }

    fun `_values$1`(): IntArray {
        return `SnackbarDuration$EnumUnboxingSharedUtility`.values(14)
    }

    /**
     * Codes 1 to 3 map to consent names. Any other code, including 0, throws NullPointerException
     * rather than returning a default.
     */
    fun getA(consent: Int): String {
        return when (consent) {
            1 -> "unknown"
            2 -> "consented"
            3 -> "notConsented"
            else -> throw NullPointerException()
        }
    }

    /**
     * Same contract as getA but with only two valid codes, so 3 already throws.
     */
    fun getValue(consentStatus: Int): String {
        return when (consentStatus) {
            1 -> "BASE"
            2 -> "REALTIME"
            else -> throw NullPointerException()
        }
    }

    /**
     * Always returns 0.
     */
    fun m(): Int {
        return 0L.toInt()
    }

    /**
     * Keeps only the low 32 bits of the Long constant, as toInt always does.
     */
    fun `m$1`(): Int {
        return 9223372034707292160L.toInt()
    }

    /**
     * Codes 1 to 4 give a state name. Every other code, such as 0 or 5, returns the text "null"
     * instead of throwing.
     */
    fun stringValueOf(value: Int): String {
        return when (value) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        }
    }

    fun `stringValueOf$1`(value: Int): String {
        return when (value) {
            1 -> "ATTEMPT_MIGRATION"
            2 -> "NOT_GENERATED"
            3 -> "UNREGISTERED"
            4 -> "REGISTERED"
            5 -> "REGISTER_ERROR"
            else -> "null"
        }
    }

    /**
     * Codes 1 to 10 map to token names in order. Both 0 and 11 fall through to "null".
     */
    fun `stringValueOf$4`(value: Int): String {
        return when (value) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }

    fun `stringValueOf$5`(value: Int): String {
        return when (value) {
            1 -> "INVALID_COUNTRY_CODE"
            2 -> "NOT_A_NUMBER"
            3 -> "TOO_SHORT_AFTER_IDD"
            4 -> "TOO_SHORT_NSN"
            5 -> "TOO_LONG"
            else -> "null"
        }
    }

    fun `stringValueOf$6`(source: Int): String {
        return when (source) {
            1 -> "FROM_NUMBER_WITH_PLUS_SIGN"
            2 -> "FROM_NUMBER_WITH_IDD"
            3 -> "FROM_NUMBER_WITHOUT_PLUS_SIGN"
            4 -> "FROM_DEFAULT_COUNTRY"
            5 -> "UNSPECIFIED"
            else -> "null"
        }
    }

    /**
     * Eleven valid codes, 1 to 11. Any other code returns "null".
     */
    fun `stringValueOf$7`(token: Int): String {
        return when (token) {
            1 -> "AUTH_TOKEN_EXPIRED"
            2 -> "AUTH_TOKEN_GENERIC_ERROR"
            3 -> "AUTH_TOKEN_EXPIRATION_INVALID"
            4 -> "AUTH_TOKEN_SIGNATURE_INVALID"
            5 -> "AUTH_TOKEN_FORMAT_INVALID"
            6 -> "AUTH_TOKEN_INVALIDATED"
            7 -> "AUTH_TOKEN_PAYLOAD_INVALID"
            8 -> "AUTH_TOKEN_USER_KEY_INVALID"
            9 -> "AUTH_TOKEN_NULL"
            10 -> "AUTH_TOKEN_GENERATION_ERROR"
            11 -> "AUTH_TOKEN_MISSING"
            else -> "null"
        }
    }

    /**
     * Calls zzr on the service, then zzt and zzu on the result in that order, and returns that
     * same result.
     */
    fun m(service: zzhy): zzls {
        val component = service.zzr()
        component.zzt()
        component.zzu()
        return component
    }

    /**
     * Accepts only null. Any non-null argument throws ClassCastException.
     */
    fun m(parameter: zzkc?) {
        if (parameter != null) {
            throw ClassCastException()
        }
    }

    /**
     * Unlike the later overloads, this returns nothing, so the caller cannot tell whether update
     * was stored or another thread changed the field first.
     */
    fun m(
        field: AtomicReferenceFieldUpdater<Any, Any>,
        owner: JobSupport,
        expect: Empty,
        update: Incomplete
    ) {
        // Retries only while the field still holds expect by identity. Once another thread has
        // replaced it, the loop stops without writing.
        while (!field.compareAndSet(owner, expect, update)) {
            if (field.get(owner) !== expect) break
        }
    }

    fun m(
        field: AtomicReferenceFieldUpdater<Any, Any?>,
        owner: LockFreeTaskQueue<*>,
        expect: LockFreeTaskQueueCore<*>,
        update: LockFreeTaskQueueCore<*>
    ) {
        while (!field.compareAndSet(owner, expect, update)) {
            if (field.get(owner) !== expect) break
        }
    }

    /**
     * Clears the slot to null only if it still holds expect. Returns true when this call cleared
     * it, and false when the slot already held something else, such as another task or null.
     */
    fun m(array: AtomicReferenceArray<Task?>, index: Int, expect: Task): Boolean {
        var ret: Boolean
        while (!array.compareAndSet(index, expect, null).also { ret = it }) {
            if (array[index] !== expect) break
        }
        return ret
    }

    /**
     * Field version of the slot clearing above: nulls the field of owner only while it still is
     * expect.
     */
    fun m(
        field: AtomicReferenceFieldUpdater<Any, Any?>,
        owner: Any,
        expect: Task
    ): Boolean {
        var ret: Boolean
        while (!field.compareAndSet(owner, expect, null).also { ret = it }) {
            if (field.get(owner) !== expect) break
        }
        return ret
    }

    /**
     * Stores newValue only while the field still holds UNINITIALIZED_VALUE, so the first writer
     * wins. A false result means another value was already published.
     */
    fun m(
        field: AtomicReferenceFieldUpdater<Any, Any?>,
        owner: SafePublicationLazyImpl<*>,
        newValue: Any?
    ): Boolean {
        val expect: Any = UNINITIALIZED_VALUE
        var ret: Boolean
        while (!field.compareAndSet(owner, expect, newValue).also { ret = it }) {
            if (field.get(owner) !== expect) break
        }
        return ret
    }

    /**
     * Moves the continuation from expected to newState. False means its state had already left
     * expected.
     */
    fun m(
        field: AtomicReferenceFieldUpdater<Any, Any?>,
        continuation: CancellableContinuationImpl<*>,
        expected: NotCompleted,
        newState: Any?
    ): Boolean {
        var ret: Boolean
        while (!field.compareAndSet(continuation, expected, newState).also { ret = it }) {
            if (field.get(continuation) !== expected) break
        }
        return ret
    }

    fun m(
        field: AtomicReferenceFieldUpdater<Any, Any>,
        owner: JobSupport,
        expect: Empty,
        update: JobNode
    ): Boolean {
        var ret: Boolean
        while (!field.compareAndSet(owner, expect, update).also { ret = it }) {
            if (field.get(owner) !== expect) break
        }
        return ret
    }

    fun m(
        field: AtomicReferenceFieldUpdater<Any, Any?>,
        owner: BufferedChannel<*>,
        expect: Segment<*>,
        update: ChannelSegment<*>
    ): Boolean {
        var ret: Boolean
        while (!field.compareAndSet(owner, expect, update).also { ret = it }) {
            if (field.get(owner) !== expect) break
        }
        return ret
    }

    fun m(
        field: AtomicReferenceFieldUpdater<Any, Any?>,
        owner: BufferedChannel<*>,
        expect: Segment<*>,
        update: Segment<*>
    ): Boolean {
        var ret: Boolean
        while (!field.compareAndSet(owner, expect, update).also { ret = it }) {
            if (field.get(owner) !== expect) break
        }
        return ret
    }

    /**
     * expect may be null, which the identity check handles like any other value.
     */
    fun m(
        field: AtomicReferenceFieldUpdater<Any, Any?>,
        owner: ConcurrentLinkedListNode<*>,
        expect: Any?,
        update: ConcurrentLinkedListNode<*>
    ): Boolean {
        var ret: Boolean
        while (!field.compareAndSet(owner, expect, update).also { ret = it }) {
            if (field.get(owner) !== expect) break
        }
        return ret
    }

    fun m(
        field: AtomicReferenceFieldUpdater<Any, LockFreeLinkedListNode>,
        owner: LockFreeLinkedListNode,
        expect: LockFreeLinkedListNode,
        update: LockFreeLinkedListNode
    ): Boolean {
        var ret: Boolean
        while (!field.compareAndSet(owner, expect, update).also { ret = it }) {
            if (field.get(owner) !== expect) break
        }
        return ret
    }

    /**
     * A value of 0 counts as a missing argument and throws NullPointerException with a message
     * such as "id must not be null", after passing it through Intrinsics.sanitizeStackTrace. Any
     * other value, negative included, passes.
     */
    fun m(
        value: Int,
        name: String,
    ) {
        if (value == 0) {
            val e = NullPointerException("$name must not be null")
            Intrinsics.sanitizeStackTrace(e, Intrinsics::class.java.name)
            throw e
        }
    }
}
