/*
 * Wraps the location list that JSON holds under the field hierarchyList. It makes the list
 * Parcelable by writing each Location through Location's own parcel methods, and reading them back
 * through Location.CREATOR.
 */
package at.is24.mobile.domain.search

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoHierarchies(
    @Json(name = "hierarchyList") val locations: List<Location>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must come first because CREATOR reads it to know how many Locations follow.
        // For two locations, 2 is written, then both entries. If the count and the entries
        // disagree, every later field in the parcel is misread.
        out.writeInt(locations.size)
        locations.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoHierarchies> = object : Parcelable.Creator<GeoHierarchies> {
            // Reads the list in the same layout writeToParcel writes it: size first, then each location.
            override fun createFromParcel(parcel: Parcel): GeoHierarchies {
                val size = parcel.readInt()
                // The list is presized to the count just read, so filling it by repeat never grows
                // it.
                val locations = ArrayList<Location>(size)
                repeat(size) { locations.add(Location.CREATOR.createFromParcel(parcel)) }
                return GeoHierarchies(locations)
            }

            override fun newArray(size: Int): Array<GeoHierarchies?> = arrayOfNulls(size)
        }
    }
}
