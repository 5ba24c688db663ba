// Stand-in for the Tealium SDK's tracked events (com.tealium:kotlin-core): an event or a view with its data.
package com.tealium.dispatcher

open class Dispatch(val name: String, val data: Map<String, Any?>)

class TealiumEvent(name: String, data: Map<String, Any?>) : Dispatch(name, data)

class TealiumView(name: String, data: Map<String, Any?>) : Dispatch(name, data)
