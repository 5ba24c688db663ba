/*
 * Throwable whose classId picks how fillInStackTrace behaves. Kinds 1 to 4 go through a
 * synchronized helper that records nothing and then return the instance; every other kind fills in
 * the stack through Throwable.
 */
package com.usercentrics.tcf.core.errors

/**
 * Throwable shared by several error kinds, told apart by [classId].
 * Kinds 1 to 4 leave the stack trace as it is instead of filling it in.
 */
class DecodingError : Throwable {

    @JvmField
    val classId: Int

    constructor(message: String, classId: Int) : super(message) {
        this.classId = classId
    }

    constructor(message: String?, classId: Int, @Suppress("UNUSED_PARAMETER") unused: Boolean) : super(message) {
        this.classId = classId
    }

    constructor() : super("Failure occurred while trying to finish a future.") {
        classId = 3
    }

    /**
     * Each of these helpers only holds the instance's monitor while returning it.
     */
    @Synchronized
    private fun fillInStackTraceOfResolvableFutureFailure(): Throwable {
        return this
    }

    @Synchronized
    private fun fillInStackTraceOfGarbageCollectedException(): Throwable {
        return this
    }

    @Synchronized
    private fun fillInStackTraceOfWorkFutureFailure(): Throwable {
        return this
    }

    @Synchronized
    private fun fillInStackTraceOfAdsFutureFailure(): Throwable {
        return this
    }

    /**
     * Throwable's constructor calls this before classId is assigned, so that first call sees 0 and
     * takes the super branch. The kind branches apply only to calls made after construction.
     */
    override fun fillInStackTrace(): Throwable {
        when (classId) {
            1 -> {
                fillInStackTraceOfResolvableFutureFailure()
                return this
            }
            2 -> {
                fillInStackTraceOfGarbageCollectedException()
                return this
            }
            3 -> {
                fillInStackTraceOfWorkFutureFailure()
                return this
            }
            4 -> {
                fillInStackTraceOfAdsFutureFailure()
                return this
            }
            else -> return super.fillInStackTrace()
        }
    }
}
