/*
 * Wraps a single source string as a Parcelable: writeToParcel writes just that string, and CREATOR
 * rebuilds the object by reading it back.
 */
package at.is24.mobile.common.navigation.login

import android.os.Parcel
import android.os.Parcelable

data class LoginSource(val source: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(source)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginSource> = object : Parcelable.Creator<LoginSource> {
            // The non-null assertion throws if the parcel holds a null string.
            override fun createFromParcel(parcel: Parcel): LoginSource = LoginSource(parcel.readString()!!)

            override fun newArray(size: Int): Array<LoginSource?> = arrayOfNulls(size)
        }
    }
}
