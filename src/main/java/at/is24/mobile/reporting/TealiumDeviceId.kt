/*
 * Keeps one random device id in private SharedPreferences: the first read hashes a random UUID
 * with MD5 and stores the 32-character hex string, which every later read returns.
 */
package at.is24.mobile.reporting

import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

import kotlin.text.Charsets

class TealiumDeviceId(context: Context) {
  @JvmField
  val preferences: SharedPreferences = context.getSharedPreferences("is24.preferences.default", Context.MODE_PRIVATE)

  val deviceId: String
    get() {
      // Null means no id has been stored yet.
      val deviceId = preferences.getString("is24.preference.is24-id", null)
      return if (deviceId == null) {
        val digest = Encoder.MD5
        val encoder = Encoder(digest)
        val hash = digest.digest(UUID.randomUUID().toString().toByteArray(Charsets.UTF_8))
        // lower-case hex encoding of the MD5 hash
        val chars = CharArray(hash.size shl 1)
        var i = 0
        for (b in hash) {
          // Masking keeps each index within 0..15 despite sign extension: byte -89 (0xA7) gives
          // index 10 here and 7 on the next line.
          chars[i++] = encoder.DIGITS_LOWER[(b.toInt() and 0xf0) ushr 4]
          chars[i++] = encoder.DIGITS_LOWER[b.toInt() and 0xf]
        }
        val returnValue = String(chars)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next read already sees the id.
        preferences.edit().putString("is24.preference.is24-id", returnValue).apply()
        returnValue
      } else {
        deviceId
      }
    }

}
