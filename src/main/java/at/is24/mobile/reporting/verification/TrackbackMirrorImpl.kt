/*
 * Mirrors tracking events to a trackback client, posting each one in a coroutine on the IO
 * dispatcher so calls return at once. Every post carries the Chameleon device id as session id, a
 * type string picked from the event scope, data whose values are all turned into strings, and a
 * fixed device description.
 */
package at.is24.mobile.reporting.verification

import android.os.Build
import at.is24.mobile.reporting.TealiumDeviceId
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.verification.api.TrackbackClient
import com.valmelix.chameleon.Chameleon
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TrackbackMirrorImpl(
    private val tealiumId: TealiumDeviceId,
    private val client: TrackbackClient,
    private val chameleon: Chameleon,
) : TrackingMirror, CoroutineScope {

    /**
     * Fetched on first access and then cached for the life of this mirror.
     */
    private val sessionId: String by lazy(LazyThreadSafetyMode.NONE) { chameleon.deviceId }

    /**
     * The context holds no Job, so launched coroutines have no cancellable parent.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO
    override fun customEvent(
        event: String,
        customData: Map<String, Any>,
    ) {
        // Custom events are posted under their own name, with every value converted through
        // toString.
        launch { client.postEvent(sessionId, event, customData.mapValues { it.value.toString() }, SESSION_NAME) }
    }

    override fun event(
        scope: TrackingMirror.Event,
        customData: Map<String, Any>,
        typeIdentifier: String,
    ) {
        launch {
            // Firebase and Adjust share the "general" type; the provider entry in the data tells
            // them apart.
            val type = when (scope) {
                is TrackingMirror.Event.ScreenView -> "tealiumView"
                is TrackingMirror.Event.Tealium -> "tealiumEvent"
                is TrackingMirror.Event.Firebase, is TrackingMirror.Event.Adjust -> "general"
            }

            // Screen views send only the page title and Adjust sends only provider and name, both
            // dropping customData; for Firebase, customData is merged in and overrides the
            // provider and name keys.
            val data = when (scope) {
                is TrackingMirror.Event.ScreenView -> mapOf("pageTitle" to typeIdentifier)
                is TrackingMirror.Event.Tealium -> customData
                is TrackingMirror.Event.Firebase -> mapOf("provider" to "firebase", "name" to typeIdentifier) + customData
                is TrackingMirror.Event.Adjust -> mapOf("provider" to "adjust", "name" to typeIdentifier)
            }

            client.postEvent(sessionId, type, data.mapValues { it.value.toString() }, SESSION_NAME)
        }
    }

    companion object {
        /**
         * Built once per process from manufacturer, model and OS release, like "Acme X1 (14)".
         */
        private val SESSION_NAME = "${Build.MANUFACTURER} ${Build.MODEL} (${Build.VERSION.RELEASE})"
    }
}
