package at.is24.mobile.locationsearch

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.domain.search.Location
import com.google.android.gms.common.api.zza

data class LocationSearchInput(
    val initialSelection: List<Location>?,
    private val searchString: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 flag comes before the list so that null and empty stay distinct after a round
        // trip. The creator must read the flag, size, items and string in this same order.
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
        val CREATOR: Parcelable.Creator<LocationSearchInput> = zza(5)
    }
}
