/*
 * Carries one chosen Location through an Android Parcel. Both writing and reading are handed to
 * Location's own parcel code.
 */
package at.is24.mobile.domain.search

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class LocationResult(val selection: Location) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes nothing of its own, so the parcel holds exactly one Location and CREATOR reads it
        // straight back.
        selection.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationResult> = object : Parcelable.Creator<LocationResult> {
            override fun createFromParcel(parcel: Parcel): LocationResult =
                LocationResult(Location.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<LocationResult?> = arrayOfNulls(size)
        }
    }
}
