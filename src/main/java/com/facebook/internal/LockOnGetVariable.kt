/*
 * Holds a value that is either given directly or computed once on FacebookSdk's executor. Readers
 * of value block until that computation has finished. The callable constructor creates a one-count
 * latch and then submits a task. The task stores the callable's result through
 * initializeFromCallable and counts the latch down.
 */
package com.facebook.internal

import com.facebook.FacebookSdk
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

class LockOnGetVariable<T> {
    private var initLatch: CountDownLatch? = null
    private var storedValue: T? = null

    /**
     * No latch is created here, so value returns at once.
     */
    constructor(value: T) {
        this.storedValue = value
    }

    constructor(callable: Callable<T>) {
        this.initLatch = CountDownLatch(1)
        // The latch must exist before the task is submitted, because the task may finish and count
        // it down immediately.
        FacebookSdk.getExecutor().execute(FutureTask(`LockOnGetVariable$$ExternalSyntheticLambda0`(this, 0, callable)))
    }

    private fun waitOnInit() {
        val latch = this.initLatch ?: return
        try {
            latch.await()
        } catch (e: InterruptedException) {
            // Restores the interrupt flag and returns without waiting, so value can then return
            // null before the computation ends.
            Thread.currentThread().interrupt()
        }
    }

    val value: T?
        get() {
            waitOnInit()
            return this.storedValue
        }

    companion object {
        /** Stores the result of [callable] in [variable] and releases the threads waiting for it. */
        @JvmStatic
        internal fun <T> initializeFromCallable(variable: LockOnGetVariable<T>, callable: Callable<T>): Void? {
            try {
                variable.storedValue = callable.call()
            } finally {
                // Counting down in finally releases the waiters even when the callable throws. In
                // that case they read null.
                variable.initLatch?.countDown()
            }
            return null
        }
    }
}
