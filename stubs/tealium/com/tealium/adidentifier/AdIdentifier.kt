// Stand-in for the Tealium advertising id module (com.tealium:kotlin-adidentifier): it keeps the messages sent to
// its context, e.g. the request that clears the advertising id.
package com.tealium.adidentifier

class AdIdentifier {
    val tealiumContext = Context()

    class Context {
        val f = Messenger()
    }

    class Messenger {
        val sent = mutableListOf<Any>()
        fun send(message: Any) {
            sent.add(message)
        }
    }

    companion object {
        val Companion_2: Any = AdIdentifier()
    }
}
