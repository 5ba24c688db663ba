// Stand-in for the Tealium analytics SDK (com.tealium:kotlin-core), not served by any reachable registry:
// only the members the app calls. It keeps a data layer with a generated visitor id and records what is tracked.
package com.tealium.core

import com.tealium.dispatcher.Dispatch
import java.util.UUID

class Tealium(val config: TealiumConfig, @Suppress("UNUSED_PARAMETER") onReady: Any?) {

    /** The data layer; it holds the visitor id under "tealium_visitor_id". */
    val A = DataLayer()

    /** The modules given in the config. */
    val y = Modules(config.modules.toList())

    /** Everything tracked so far, oldest first. */
    val tracked = mutableListOf<Dispatch>()

    fun track(dispatch: Dispatch) {
        synchronized(tracked) { tracked.add(dispatch) }
    }

    class DataLayer {
        private val values = mutableMapOf("tealium_visitor_id" to UUID.randomUUID().toString().replace("-", ""))
        fun getString(key: String): String? = values[key]
    }

    class Modules(private val modules: List<Any>) {
        val a = Any()
        fun <T> getModulesForType(type: Class<T>): List<T> = modules.filterIsInstance(type)
    }

    companion object {
        /** Instances by name. */
        @JvmField val E = mutableMapOf<String, Tealium>()

        /** The on-ready callback for [owner]; the stand-in has nothing to call back. */
        @JvmStatic fun h(owner: Any, flags: Int): Any? = null
    }
}
