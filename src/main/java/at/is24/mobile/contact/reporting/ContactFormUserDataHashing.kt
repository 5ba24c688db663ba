/*
 * Normalizes a user-entered contact value and turns it into a lowercase SHA-256 hex string, and
 * holds the tracking preference ContactReporter checks before hashing.
 */
package at.is24.mobile.contact.reporting

import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import java.security.MessageDigest

class ContactFormUserDataHashing(
    val trackingPreference: UserInfoTrackingPreference,
) {
    internal fun String?.hash(): String? {
        this ?: return null
        // Case, spaces and line breaks are dropped first, so " Foo Bar\n" and "foobar" give the
        // same 64-character digest.
        val filteredValue = lowercase()
            .replace(" ", "")
            .replace("\n", "")
            .replace("\r", "")

        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(filteredValue.toByteArray())

        val builder = StringBuilder()
        for (byte in digest) {
            builder.append("%02x".format(byte))
        }
        return builder.toString()
    }
}
