/*
 * Models a three-way answer where the third choice shows a no-information label; each constant is
 * parcelled as its ordinal through a private Parcel extension.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum

enum class YesNoNotApplicableType(@StringRes override val resId: Int, override val restapiName: String) : ValueEnum, Parcelable {
    YES(R.string.yes, "YES"),
    NO(R.string.no, "NO"),
    NOT_APPLICABLE(R.string.no_information, "NOT_APPLICABLE");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.write(this)

    companion object {
        
@JvmField
        val CREATOR = object : Parcelable.Creator<YesNoNotApplicableType> {
            // Indexes by the ordinal written by write; an index outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException.
            override fun createFromParcel(source: Parcel) = values()[source.readInt()]
            override fun newArray(size: Int) = arrayOfNulls<YesNoNotApplicableType>(size)
        }

        private fun Parcel.write(yesNoNotApplicableType: YesNoNotApplicableType) = writeInt(yesNoNotApplicableType.ordinal)
    }
}
