package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.domain.ValueEnum

/**
 * Read by name from the expose API and stored exposes; the code names no constant, so unknown
 * names parse to null.
 */
enum class ParkingSpaceType(
    override val resId: Int,
    override val restapiName: String,
) : ValueEnum, Parcelable {
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingSpaceType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ParkingSpaceType>(size)
        }
    }
}
