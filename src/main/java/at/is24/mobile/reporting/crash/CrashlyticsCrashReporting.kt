/*
 * Forwards errors that reach RxJava's global handler to Crashlytics as non-fatal exceptions, and
 * sets Crashlytics custom keys.
 */
package at.is24.mobile.reporting.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.plugins.RxJavaPlugins

class CrashlyticsCrashReporting {

    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    init {
        // Set on construction, replacing whatever global handler RxJava had before.
        RxJavaPlugins.setErrorHandler { throwable -> crashlytics.recordException(throwable) }
    }

    fun track(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }
}
