/*
 * Stores a Double in SharedPreferences as its raw IEEE 754 bit pattern in a long.
 */
package at.is24.mobile.common.extensions

import android.content.SharedPreferences

fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor = apply { putLong(key, java.lang.Double.doubleToRawLongBits(value)) }
