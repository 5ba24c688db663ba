/*
 * Delegates an Intent property to the extra named at construction. Each read passes the stored
 * value, or null when it is absent, through block. Each write picks the putExtra overload that
 * matches the value's runtime type.
 */
package at.is24.mobile.common.properties

import android.content.Intent
import android.os.Parcelable

import java.io.Serializable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that reads and writes an intent extra.
 */
class IntentProperty<T>(val name: String, val block: (T) -> T) : ReadWriteProperty<Intent, T> {

    override fun getValue(thisRef: Intent, property: KProperty<*>): T {
        val value = thisRef.extras?.get(name)
        // block runs on every read, including absent extras, so it can supply a default, e.g. { it
        // ?: 0 }.
        return block(if (value != null) value as T else null as T)
    }

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: T) {
        // String is tested before CharSequence, and Parcelable before Serializable, so a value
        // matching both gets the more specific overload. A null value writes nothing and leaves
        // any earlier extra in place. Other types throw IllegalStateException.
        when (value) {
            null -> Unit
            is Boolean -> thisRef.putExtra(name, value)
            is Byte -> thisRef.putExtra(name, value)
            is Char -> thisRef.putExtra(name, value)
            is Short -> thisRef.putExtra(name, value)
            is Int -> thisRef.putExtra(name, value)
            is Long -> thisRef.putExtra(name, value)
            is Float -> thisRef.putExtra(name, value)
            is Double -> thisRef.putExtra(name, value)
            is String -> thisRef.putExtra(name, value)
            is CharSequence -> thisRef.putExtra(name, value)
            is Parcelable -> thisRef.putExtra(name, value)
            is Serializable -> thisRef.putExtra(name, value)
            else -> error("Invalid type $value")
        }
    }
}
