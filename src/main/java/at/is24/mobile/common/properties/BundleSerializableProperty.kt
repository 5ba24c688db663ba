/*
 * Delegates a Bundle property to a Serializable entry under the key given at construction, and
 * ignores the property's own name. Reads cast the stored value to the property's type without
 * checking it.
 */
package at.is24.mobile.common.properties

import android.os.Bundle

import java.io.Serializable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleSerializableProperty<T : Serializable>(private val name: String?) : ReadWriteProperty<Bundle, T> {

    override fun getValue(thisRef: Bundle, property: KProperty<*>): T {
        return thisRef.getSerializable(name) as T
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T) {
        thisRef.putSerializable(name, value)
    }
}
