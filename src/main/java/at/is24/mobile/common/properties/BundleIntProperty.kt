package at.is24.mobile.common.properties

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that stores its value in a [Bundle] under the key [name].
 * [classId] selects whether the value is an int, a [Parcelable] or a [Serializable].
 */
@Suppress("UNCHECKED_CAST")
class BundleIntProperty(
    val name: String,
    val classId: Int
) : ReadWriteProperty<Any?, Any> {

    /**
     * thisRef must be a Bundle or a ClassCastException is thrown; any classId other than 0 or 1 is
     * treated as Serializable.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return when (classId) {
            INT_ID -> (thisRef as Bundle).getInt(name)
            // A missing key throws here, while a missing int key reads as 0.
            PARCELABLE_ID -> (thisRef as Bundle).getParcelable<Parcelable>(name)!!
            else -> (thisRef as Bundle).getSerializable(name)!!
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        when (classId) {
            // Any Number is truncated to Int, e.g. 2.9 is stored as 2.
            INT_ID -> (thisRef as Bundle).putInt(name, (value as Number).toInt())
            PARCELABLE_ID -> (thisRef as Bundle).putParcelable(name, value as Parcelable)
            else -> (thisRef as Bundle).putSerializable(name, value as Serializable)
        }
    }

    companion object {
        private const val INT_ID = 0
        private const val PARCELABLE_ID = 1
    }
}
