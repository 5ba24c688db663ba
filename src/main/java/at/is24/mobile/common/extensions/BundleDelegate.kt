/*
 * Backs a delegated property with a Bundle. The object that holds the property must itself be the
 * Bundle, because reads and writes cast thisRef to Bundle and use key.
 */
package at.is24.mobile.common.extensions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in a Bundle under key; classId picks the stored type.
 */
class BundleDelegate<T>(@JvmField var key: String?, @JvmField val classId: Int) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(thisRef) as T

    private fun read(thisRef: Any?): Any {
        // classId 2 stores an Int and 3 a Parcelable. Any other value stores a Serializable, and
        // writes follow the same mapping.
        when(classId) {
            2 -> {
                // A missing key reads as 0, not as an error.
                return (thisRef as Bundle).getInt(key)
            }
            3 -> {
                // A missing key gives null, and the cast to a non-null Parcelable then throws.
                return (thisRef as Bundle).getParcelable<Parcelable>(key) as Parcelable
            }
            else -> {
                return (thisRef as Bundle).getSerializable(key)
                    ?: throw IllegalArgumentException("Required value was null.")

            }
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when(classId) {
            // Any Number is accepted and truncated, so 2.9 is stored as 2.
            2 -> {
                (thisRef as Bundle).putInt(key, (value as Number).toInt())
            }
            3 -> {
                (thisRef as Bundle).putParcelable(key, value as Parcelable)
            }
            else -> {
                (thisRef as Bundle).putSerializable(key, value as Serializable)
            }
        }
    }
}
