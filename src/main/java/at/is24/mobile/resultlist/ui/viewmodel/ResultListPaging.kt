/*
 * Parcelable snapshot of the result list's paging position, with pageNumber counted from 0 as
 * isFirstPage shows.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class ResultListPaging(
    val pageNumber: Int,
    val hasNextPage: Boolean,
    val totalResults: Int,
) : Parcelable {

    val isFirstPage: Boolean
        get() = pageNumber == 0

    /**
     * Reads the three ints in the order writeToParcel writes them; changing one order without the
     * other mixes up the fields.
     */
    private constructor(parcel: Parcel) : this(
        pageNumber = parcel.readInt(),
        hasNextPage = parcel.readInt() != 0,
        totalResults = parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeInt(pageNumber)
            // Stored as an int, 1 or 0, because the constructor treats any non-zero value as true.
            writeInt(if (hasNextPage) 1 else 0)
            writeInt(totalResults)
        }

    override fun describeContents() = 0

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ResultListPaging> =
            object : Parcelable.Creator<ResultListPaging> {
                override fun createFromParcel(parcel: Parcel): ResultListPaging = ResultListPaging(parcel)
                override fun newArray(size: Int) = arrayOfNulls<ResultListPaging?>(size)
            }
    }
}
