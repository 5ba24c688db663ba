/*
 * Forwards log calls to Crashlytics when their priority reaches a minimum level read from
 * chameleon, recording any attached throwable as a non-fatal exception. For an ApiException, a
 * breadcrumb with request and response details is logged first, so it precedes the recorded
 * exception. Failures inside reporting are caught and written to Logcat instead.
 */
package at.is24.mobile.android.logging

import android.util.Log

import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.reporting.logging.REPORTING_CRASH_LOGS_MIN_LOG_LEVEL

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valmelix.chameleon.Chameleon

import timber.log.ScoutDebugTree

internal class CrashlyticsReportingTree
constructor(chameleon: Chameleon) : ScoutDebugTree(chameleon) {

    // Resolved lazily, so getInstance() runs only on the first qualifying log, not when the tree
    // is built.
    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            // The threshold is read on every call, so a changed value applies without rebuilding
            // the tree.
            if (priority >= chameleon[REPORTING_CRASH_LOGS_MIN_LOG_LEVEL]) {
                // A null tag falls back to tag(); tag "Net" and message "timeout" give "(Net)
                // timeout".
                crashlytics.log("(${tag ?: tag()}) $message")
                if (t != null) {
                    if (t is ApiException) {
                        logApiSpecificMessages(t)
                    }
                    crashlytics.recordException(t)
                }
            }
        } catch (exception: Exception) {
            // Catching here keeps a reporting failure from reaching the caller that logged.
            Log.e("CrashlyticsReporting", "Could not log to Crashlytics", exception)
        }
    }

    // Null or empty fields are skipped, so only REASON always appears; all lines go out as one log
    // entry.
    fun logApiSpecificMessages(e: ApiException) {
        val logBuilder = StringBuilder()
        logBuilder.append("REASON: ${e.reason.name}\n")
        if (!e.requestUrl.isNullOrEmpty()) {
            logBuilder.append("REQUEST URL: ${e.requestUrl}\n")
        }
        if (!e.requestHeaders.isNullOrEmpty()) {
            logBuilder.append("REQUEST HEADERS: ${e.requestHeaders}\n")
        }
        if (e.responseCode != null) {
            logBuilder.append("RESPONSE CODE: ${e.responseCode}\n")
        }
        if (!e.responseErrorBody.isNullOrEmpty()) {
            logBuilder.append("RESPONSE ERROR (potentially cropped): ${e.responseErrorBody}\n")
        }
        if (!e.responseHeaders.isNullOrEmpty()) {
            logBuilder.append("RESPONSE HEADERS: ${e.responseHeaders}\n")
        }
        if (!e.requestBody.isNullOrEmpty()) {
            logBuilder.append("REQUEST BODY (potentially cropped): ${e.requestBody}\n")
        }
        crashlytics.log(logBuilder.toString())
    }
}
