/*
 * Factories for property delegates backed by Bundle or Intent extras under a key. They differ only
 * in how the lambda treats a null read value: the plain variants throw, the OrDefault variants
 * substitute default, and the OrNull variants pass null through.
 */
package at.is24.mobile.common.extensions

import android.content.Intent
import android.os.Bundle

import at.is24.mobile.common.properties.BundleProperty
import at.is24.mobile.common.properties.IntentProperty

import kotlin.properties.ReadWriteProperty

fun <T> bundleExtra(name: String): ReadWriteProperty<Bundle, T> {
    return BundleProperty(name, 0) {
        // A missing bundle value throws IllegalArgumentException, while intentExtra throws
        // IllegalStateException.
        requireNotNull(it)
        // T is erased, so this cast is unchecked, and a value of the wrong type only fails where
        // the caller uses it.
        it as T
    } as ReadWriteProperty<Bundle, T>
}

fun <T> bundleExtraOrNull(name: String): ReadWriteProperty<Bundle, T?> =
    BundleProperty(name, 0) { it as T? } as ReadWriteProperty<Bundle, T?>

fun <T> bundleExtraOrDefault(name: String, default: T): ReadWriteProperty<Bundle, T> =
    BundleProperty(name, 0) { if (it == null) default else it as T } as ReadWriteProperty<Bundle, T>

fun <T> intentExtra(name: String): ReadWriteProperty<Intent, T> {
    return IntentProperty<T>(name) {
        if (it == null) {
            // A missing or null extra fails at read time, with no message.
            throw IllegalStateException()
        }
        it as T
    }
}

fun <T> intentExtraOrDefault(name: String, default: T): ReadWriteProperty<Intent, T> {
    return IntentProperty<T>(name) { if (it == null) default else it as T }
}

fun <T> intentExtraOrNull(name: String): ReadWriteProperty<Intent, T?> {
    return IntentProperty<T?>(name) { it as T? }
}
