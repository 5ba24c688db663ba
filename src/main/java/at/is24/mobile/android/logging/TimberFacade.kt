/*
 * Implements Logger.Facade by forwarding each call to Timber at the same level, so calling code
 * depends only on Logger. Constructing an instance plants a CrashlyticsReportingTree built from
 * the given Chameleon, and that tree then receives the messages forwarded here. Message overloads
 * pass their args on to Timber, which uses them to format the message.
 */
package at.is24.mobile.android.logging

import android.annotation.SuppressLint

import at.is24.mobile.log.Logger

import com.valmelix.chameleon.Chameleon

import timber.log.Timber

@SuppressLint("TimberNotLogger", "TimberExceptionLogging")
class TimberFacade(chameleon: Chameleon) : Logger.Facade {

    /**
     * Timber keeps every tree it is given, so each new TimberFacade plants one more tree; create
     * only one instance per process or each message reaches several trees.
     */
    init {
        val tree = CrashlyticsReportingTree(chameleon)
        Timber.plant(tree)
    }

    override fun d(message: String?, vararg args: Any?) {
        Timber.d(message, *args)
    }

    override fun e(message: String?, vararg args: Any?) {
        Timber.e(message, *args)
    }

    override fun i(message: String?, vararg args: Any?) {
        Timber.i(message, *args)
    }

    override fun w(message: String?, vararg args: Any?) {
        Timber.w(message, *args)
    }

    override fun d(t: Throwable?, vararg args: Any?) {
        Timber.d(t)
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.e(t, message, *args)
    }

    override fun i(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.i(t, message, *args)
    }

    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.w(t, message, *args)
    }

    override fun e(t: Throwable?) {
        Timber.e(t)
    }

    override fun w(t: Throwable?) {
        Timber.w(t)
    }

    override fun v(t: Throwable?, vararg args: Any?) {
        Timber.v(t)
    }
}
