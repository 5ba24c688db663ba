/*
 * Turns the deep-link outcome broadcast into a log line and a tracking call through
 * DeepLinkReporterImpl, using the injected Reporting. Success and failure differ only in the
 * origin and the error passed along.
 */
package at.is24.mobile.deeplink

import android.content.Context
import android.content.Intent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.log.Logger
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class DeepLinkReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var reporting: Reporting

    override fun onReceive(context: Context, intent: Intent) {
        // DaggerBroadcastReceiver injects fields in its onReceive, so reporting can only be used
        // after this call.
        super.onReceive(context, intent)

        // A missing URI becomes empty, and a missing success flag counts as failure.
        val uri: String = intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_URI") ?: ""
        val success = intent.getBooleanExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", false)
        if (success) {
            Logger.i("Success deep linking: %s", uri)
            // A URI with "expose/", such as one ending in /screen/expose/123, is tagged
            // "showlisting"; any other is tagged "deeplink".
            val origin: String = if (uri.contains("expose/")) "showlisting" else "deeplink"
            DeepLinkReporterImpl(reporting).trackDeeplink(uri, origin, null, null)
        } else {
            val errorMessage = intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE")
            Logger.e("Error deep linking '%s' with error message '%s'", uri, errorMessage)
            // Failures always use origin "deeplink", even for expose URIs, and pass the error
            // message, which may be null.
            DeepLinkReporterImpl(reporting).trackDeeplink(uri, "deeplink", null, errorMessage)
        }
    }
}
