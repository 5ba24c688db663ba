package at.is24.mobile.profile.loginwall

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Bundle entry under [key], read and written as a property (fragment arguments). */
open class Arg<T>(private val key: String) : ReadWriteProperty<Bundle, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Bundle, property: KProperty<*>): T = thisRef.get(key) as T

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T) = thisRef.putAll(bundleOf(key to value))
}

/** An [Arg] holding a Serializable or Parcelable value. */
class SerializableArg<T>(key: String) : Arg<T>(key)
