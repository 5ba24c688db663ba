/*
 * Delegates a Bundle property to a Parcelable entry under the fixed key "extra.query". Every
 * property using this delegate therefore shares that one entry, whatever the property is named.
 */
package at.is24.mobile.common.properties

import android.os.Bundle
import android.os.Parcelable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleParcelableProperty<T : Parcelable> : ReadWriteProperty<Bundle, T> {

    private val name: String = "extra.query"

    override fun getValue(thisRef: Bundle, property: KProperty<*>): T {
        return thisRef.getParcelable<T>(name) as T
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T) {
        thisRef.putParcelable(name, value)
    }
}
