// Stand-in for the INFOnline measurement library (de.infonline.lib, not on Maven Central). Audience
// measurement is a service that is not rebuilt: a session is started and counts nothing.
package de.infonline.lib

import android.content.Context

enum class IOLSessionType { OEWA }

class IOLSession private constructor(val type: IOLSessionType) {
    var started = false
        private set

    fun initIOLSession(context: Context, debug: Boolean) {
        started = true
    }

    companion object {
        private val sessions = mutableMapOf<IOLSessionType, IOLSession>()

        @JvmStatic
        fun getSessionForType(type: IOLSessionType): IOLSession = sessions.getOrPut(type) { IOLSession(type) }
    }
}
