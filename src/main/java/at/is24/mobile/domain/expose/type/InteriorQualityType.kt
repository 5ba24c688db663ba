/*
 * Interior quality grades, luxury down to simple, plus NO_INFORMATION, each with a display string
 * and a REST API name, parcelled by name and restored through valueOf.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable

import at.is24.android.R
import at.is24.mobile.domain.ValueEnum


enum class InteriorQualityType(
    override val resId: Int,
    override val restapiName: String,
) : ValueEnum, Parcelable {
    NO_INFORMATION(R.string.no_information, "NO_INFORMATION"),
    LUXURY(R.string.iq_luxury, "LUXURY"),
    UPPERCLASS(R.string.iq_upperclass, "UPPERCLASS"),
    /**
     * STANDARD takes its label from the key iq_normal, so its resource key does not follow its
     * constant name.
     */
    STANDARD(R.string.iq_normal, "STANDARD"),
    SIMPLE(R.string.iq_simple, "SIMPLE"),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InteriorQualityType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<InteriorQualityType>(size)
        }
    }
}
