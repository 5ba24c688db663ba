// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.core.content

interface Content : Result {
    fun destroy()
}
