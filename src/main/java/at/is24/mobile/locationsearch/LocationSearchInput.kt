/*
 * Carries an optional list of preselected locations and an optional search text through an Android
 * Parcel. writeToParcel writes a presence flag, the list size, each location and then the text,
 * and CREATOR reads them back in the same order, so the two must change together.
 */
package at.is24.mobile.locationsearch

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.domain.search.Location

data class LocationSearchInput(
    val initialSelection: List<Location>?,
    private val searchString: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list is written as a single 0, while an empty list is written as 1 followed by size
     * 0, so null and empty stay distinct after a round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (initialSelection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(initialSelection.size)
            initialSelection.forEach {
                out.writeParcelable(it, flags)
            }
        }
        out.writeString(searchString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSearchInput> = object : Parcelable.Creator<LocationSearchInput> {
            // Reads what writeToParcel writes: a presence flag, the size and the locations, then the text.
            override fun createFromParcel(parcel: Parcel) = LocationSearchInput(
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readParcelable<Location>(Location::class.java.classLoader)!! },
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<LocationSearchInput>(size)
        }
    }
}
