// Stand-in for the Tealium SDK's configuration (com.tealium:kotlin-core): the members the app sets.
package com.tealium.core

import android.app.Application

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Int,
    val dispatchers: MutableSet<Any>,
    val modules: MutableSet<Any>,
) {
    /** The log level. */
    var u: Int = 4

    /** Further options by name. */
    val l: MutableMap<String, Any> = mutableMapOf()
}
