/*
 * Models a plain yes-or-no answer with shared yes and no labels, parcelled as its ordinal.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum

enum class YesNoType(@StringRes override val resId: Int, override val restapiName: String) : ValueEnum, Parcelable {
    YES(R.string.yes, "YES"),
    NO(R.string.no, "NO");

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(ordinal)

    override fun describeContents() = 0

    companion object {
        
@JvmField
        val CREATOR = object : Parcelable.Creator<YesNoType> {
            // The read index must come from writeToParcel; only 0 (YES) and 1 (NO) are valid, and
            // any other value throws.
            override fun createFromParcel(source: Parcel) = values()[source.readInt()]
            override fun newArray(size: Int) = arrayOfNulls<YesNoType>(size)
        }
    }
}
