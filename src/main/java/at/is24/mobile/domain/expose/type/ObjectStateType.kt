/*
 * Lists the two availability states with their display string resources. Neither entry sets
 * restapiName, so both keep the null default.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum

enum class ObjectStateType(
    override val resId: Int,
    override val restapiName: String? = null
) : ValueEnum {
    AVAILABLE(R.string.expose_type_objectstate_available),

    NOT_AVAILABLE(R.string.expose_type_objectstate_not_available);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcels by name, so renaming an entry breaks reading while reordering does not;
        // createFromParcel throws on a null or unknown name.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ObjectStateType> {
        override fun createFromParcel(parcel: Parcel): ObjectStateType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ObjectStateType?> {
            return arrayOfNulls(size)
        }
    }
}
