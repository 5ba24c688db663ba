// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.core.request

import de.is24.mobile.advertisement.matryoshka.core.content.Result

interface Request : Result {
    fun destroy()
}
