/*
 * A closed range of doubles that can be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, with start before endInclusive.
 */
package at.is24.mobile.common.domain

import android.os.Parcel
import android.os.Parcelable

import kotlin.ranges.ClosedRange

data class DoubleRange(
        override val start: Double,
        override val endInclusive: Double
) : ClosedRange<Double>, Parcelable {

    /**
     * True only when the bounds differ, so a point range such as 3.0..3.0 gives false.
     */
    fun hasDistinctValues(): Boolean = start != endInclusive

    override fun isEmpty(): Boolean = start > endInclusive

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoubleRange> {
            override fun createFromParcel(source: Parcel) = DoubleRange(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<DoubleRange>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(start)
        out.writeDouble(endInclusive)
    }
}
