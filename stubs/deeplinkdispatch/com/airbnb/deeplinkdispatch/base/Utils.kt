// Stand-in for DeepLinkDispatch 6.x (see com/airbnb/deeplinkdispatch/DeepLinkDispatch.kt).
package com.airbnb.deeplinkdispatch.base

object Utils {
    /** The generated registries' match index, joined from its string chunks. */
    @JvmStatic
    fun readMatchIndexFromStrings(strings: Array<String>): ByteArray = strings.joinToString("").toByteArray(Charsets.ISO_8859_1)
}
