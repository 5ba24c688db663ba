package at.is24.mobile.common.extensions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in a Bundle under the key url; classId picks the stored type.
 */
class BundleDelegate<T>(@JvmField var url: String?, @JvmField val classId: Int) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(thisRef) as T

    /**
     * classId 2 reads an Int, 3 a Parcelable, any other id a Serializable. A missing Int key
     * yields 0; a missing Serializable throws.
     */
    private fun read(thisRef: Any?): Any {
        when(classId) {
            2 -> {
                return (thisRef as Bundle).getInt(url)
            }
            3 -> {
                return (thisRef as Bundle).getParcelable<Parcelable>(url) as Parcelable
            }
            else -> {
                val value2 = (thisRef as Bundle).getSerializable(url) as? Serializable
                return value2
                    ?: throw IllegalArgumentException("Required value was null.")

            }
        }
    }

    /**
     * Must use the same classId as getValue, or the stored type will not match the read.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when(classId) {
            2 -> {
                (thisRef as Bundle).putInt(url, (value as Number).toInt())
            }
            3 -> {
                (thisRef as Bundle).putParcelable(url, value as Parcelable)
            }
            else -> {
                (thisRef as Bundle).putSerializable(url, value as Serializable)
            }
        }
    }
}
