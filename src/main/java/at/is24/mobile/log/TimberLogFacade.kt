/*
 * Implements Logger.Facade by passing each call to the Timber method of the same level. The
 * message and its format arguments are spread as varargs.
 */
package at.is24.mobile.log

import timber.log.Timber

/**
 * Hands every log call on to Timber, so it reaches whichever trees are planted.
 */
class TimberLogFacade : Logger.Facade {
    /**
     * Timber formats message with args only when args are present.
     */
    override fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    override fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)
    override fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)
    override fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)
    override fun v(message: String?, vararg args: Any?) = Timber.v(message, *args)
    /**
     * Here and in v(t, args), args are not passed on; only the throwable is logged.
     */
    override fun d(t: Throwable?, vararg args: Any?) = Timber.d(t)
    override fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    override fun i(t: Throwable?, message: String?, vararg args: Any?) = Timber.i(t, message, *args)
    override fun w(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    override fun e(t: Throwable?) = Timber.e(t)
    override fun w(t: Throwable?) = Timber.w(t)
    override fun v(t: Throwable?, vararg args: Any?) = Timber.v(t)
}
