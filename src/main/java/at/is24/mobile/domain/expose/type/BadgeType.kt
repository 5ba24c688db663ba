/*
 * Three badge kinds that can travel in a Parcel, written as their ordinal and read back by
 * indexing values().
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable

import at.is24.mobile.domain.ValueEnum


/**
 * No constant passes arguments, so resId is 0 and restapiName is null for all three badges.
 */
enum class BadgeType(
    override val resId: Int = 0,
    override val restapiName: String? = null,
) : Parcelable, ValueEnum {

    OVI,
    IMMOBILIENRING,
    IMMY,
    ;

    override fun describeContents() = 0

    /**
     * The ordinal is written, so reordering constants changes which badge a written parcel reads
     * back; for example IMMY is written as 2.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeType> {
            override fun createFromParcel(source: Parcel) = values()[source.readInt()]
            override fun newArray(size: Int) = arrayOfNulls<BadgeType>(size)
        }
    }
}
