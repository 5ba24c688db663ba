/*
 * Tells old buildings from new ones, each with a display string resource and its REST API name,
 * and parcels a constant as its name string.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable

import at.is24.android.R
import at.is24.mobile.domain.ValueEnum


enum class ConditionAgeType(
    override val resId: Int,
    override val restapiName: String,
) : ValueEnum, Parcelable {
    OLDBUILDING(R.string.expose_type_age_oldbuilding, "OLDBUILDING"),
    NEWBUILDING(R.string.expose_type_age_newbuilding, "NEWBUILDING"),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConditionAgeType> {
            // Reads back the name written by writeToParcel; an unknown name makes valueOf throw,
            // and a null one fails at !!.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ConditionAgeType>(size)
        }
    }
}
