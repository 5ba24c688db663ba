/*
 * A tracking mirror whose methods ignore their arguments and do nothing.
 */
package at.is24.mobile.reporting.verification

import at.is24.mobile.reporting.TrackingMirror

object TrackingMirrorNoOp : TrackingMirror {
    override fun event(scope: TrackingMirror.Event, customData: Map<String, Any>, typeIdentifier: String) = Unit
    override fun customEvent(event: String, customData: Map<String, Any>) = Unit
}
