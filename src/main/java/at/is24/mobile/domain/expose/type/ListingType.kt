package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum

/**
 * Listing package of an expose; DEFAULT when the response names none. A ValueEnum so that
 * persisted exposes keep it by name.
 */
enum class ListingType(override val resId: Int = R.string.no_information, override val restapiName: String? = null) : ValueEnum {
    DEFAULT,
    BASIC,
    PREMIUM;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListingType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ListingType>(size)
        }
    }
}
