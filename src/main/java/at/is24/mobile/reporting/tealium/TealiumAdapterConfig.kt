/*
 * Settings for creating a Tealium adapter, each with a default value.
 */
package at.is24.mobile.reporting.tealium

/**
 * instanceName is private, yet it still takes part in equals, hashCode, toString and copy.
 */
data class TealiumAdapterConfig(
    private val instanceName: String = "tealium_main",
    val accountName: String = "example-account",
    val profileName: String = "example-android",
    val printDebugLog: Boolean = false,
    val isDevelopmentEnvironment: Boolean = false,
    val overrideVisitorServiceUrl: String = "https://visitor-service.tealiumiq.com/{{account}}/example/{{visitorId}}example",
)
