/*
 * Holds one listing's user flags and its contact request time. It parcels them as three 0/1 ints,
 * then a presence int and, only when present, the long. createFromParcel reads the same fields in
 * the same order, so the two must change together.
 */
package at.is24.mobile.domain.expose

import android.os.Parcel
import android.os.Parcelable

data class ExposeState(
    val isContacted: Boolean = false,
    val isFavorite: Boolean = false,
    val isMarkedRead: Boolean = false,
    val contactRequestedAt: Long? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExposeState> {
        val DEFAULT = ExposeState()
        override fun createFromParcel(parcel: Parcel) = ExposeState(
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            if (parcel.readInt() == 0) null else parcel.readLong(),
        )

        override fun newArray(size: Int): Array<ExposeState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isContacted) 1 else 0)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(if (isMarkedRead) 1 else 0)

        contactRequestedAt.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
    }
}
