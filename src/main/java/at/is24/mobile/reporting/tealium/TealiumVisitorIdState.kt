/*
 * Tells whether a Tealium visitor id is known yet.
 */
package at.is24.mobile.reporting.tealium

sealed class TealiumVisitorIdState {
    data class Initialized(val visitorId: String) : TealiumVisitorIdState()
    data object NotInitialized : TealiumVisitorIdState()
}
