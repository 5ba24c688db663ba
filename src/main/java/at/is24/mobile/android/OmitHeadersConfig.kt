/*
 * Defines a local boolean config flag that defaults to false, exposed to Java callers as a static
 * field.
 */
package at.is24.mobile.android

import at.is24.mobile.config.SimpleConfig

import com.valmelix.chameleon.LocalConfig

@JvmField
val OMIT_API_HEADERS_CONFIG = SimpleConfig(key = "omit_api_headers",
    description = "Omit API Headers for PSA and profile",
    type = LocalConfig.TYPE,
    default = false)
