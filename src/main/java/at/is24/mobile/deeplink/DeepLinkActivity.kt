/*
 * Resolves the URI of the incoming intent to a registered deep-link entry, launches whatever the
 * match produced, then reports the outcome by local broadcast and closes itself. The delegate
 * first finds an entry and then builds a result from it. The kind of entry decides how the launch
 * happens. The broadcast goes out whether or not the match succeeded, carrying the extras that
 * DeepLinkReceiver reads.
 */
package at.is24.mobile.deeplink

import android.app.Activity
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.deeplinkdispatch.DeepLinkEntry
import android.content.Intent

class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // findEntry is only called when the intent has a URI; without one, a null entry is handed
        // to createResult.
        val deepLinkResult = deepLinkDelegate.createResult(
            this, intent, uri?.let { deepLinkDelegate.findEntry(it.toString()) }
        )
        val entryType = deepLinkResult.deepLinkMatchResult
        if (deepLinkResult.isSuccessful) {
            // A null match or an entry kind not listed here launches nothing, though the broadcast
            // below is still sent.
            when (entryType?.deeplinkEntry) {
                is DeepLinkEntry.MethodDeeplinkEntry -> {
                    // A method entry that returned a TaskStackBuilder starts its whole back stack;
                    // otherwise only the single returned intent, if any, is started.
                    val taskStackBuilder = deepLinkResult.methodResult.taskStackBuilder
                    if (taskStackBuilder != null) {
                        taskStackBuilder.startActivities()
                    } else {
                        deepLinkResult.methodResult.intent?.let {
                            startActivity(it)
                        }
                    }
                }
                is DeepLinkEntry.ActivityDeeplinkEntry -> deepLinkResult.methodResult.intent?.let {
                    startActivity(it)
                }
                is DeepLinkEntry.HandlerDeepLinkEntry -> {
                    // Handler entries run their handler in place instead of starting an activity.
                    deepLinkResult.deepLinkHandlerResult?.let { linkHandlerResult ->
                        linkHandlerResult.deepLinkHandler.handleDeepLink()
                    }
                }
            }
        }
        // Falls back to an empty template when nothing matched, so the extra is never null.
        val entryText: String = entryType?.deeplinkEntry?.uriTemplate ?: ""
        val intent = Intent().apply {
            action = "com.airbnb.deeplinkdispatch.DEEPLINK_ACTION"
            putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI", uri?.toString() ?: "")
            putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI_TEMPLATE", entryText)
            putExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", deepLinkResult.isSuccessful)
            // The error message is only attached on failure.
            if (deepLinkResult.isSuccessful.not()) {
                putExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE", deepLinkResult.error)
            }
        }
        with(LocalBroadcastManager.getInstance(this)) {
            sendBroadcast(intent)
        }

        // finish runs on every path, so this activity shows no screen of its own.
        finish()
    }
}
