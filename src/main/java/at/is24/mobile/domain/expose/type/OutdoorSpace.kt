/*
 * Lists the four outdoor space kinds, each with a display string resource and a REST name equal to
 * its enum name, and parcels an entry as its name.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum

enum class OutdoorSpace constructor(
    override val resId: Int,
    override val restapiName: String
) : ValueEnum, Parcelable {

    BALCONY(R.string.sc_openspace_balcony, "BALCONY"),

    GARDEN(R.string.sc_openspace_garden, "GARDEN"),

    LOGGIA(R.string.sc_openspace_loggia, "LOGGIA"),

    TERRACE(R.string.sc_openspace_terrace, "TERRACE");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OutdoorSpace> {
        override fun createFromParcel(parcel: Parcel): OutdoorSpace {
            // Reverses writeToParcel through valueOf; a null string or an unknown name throws.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OutdoorSpace?> {
            return arrayOfNulls(size)
        }
    }
}
