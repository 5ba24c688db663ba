package at.is24.mobile.reporting

import java.security.MessageDigest

/**
 * Lower-case hex digits for encoding the bytes of a [digest].
 */
class Encoder(val digest: MessageDigest) {
    @JvmField
    val DIGITS_LOWER = "0123456789abcdef".toCharArray()

    companion object {
        val MD5: MessageDigest get() = MessageDigest.getInstance("MD5")
    }
}
