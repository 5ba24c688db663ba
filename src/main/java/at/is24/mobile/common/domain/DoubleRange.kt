package at.is24.mobile.common.domain

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.zzt
import com.google.common.collect.Sets

import kotlin.ranges.ClosedRange

/**
 * Bounds are kept as given; a reversed pair is not reordered.
 */
data class DoubleRange(
        override val start: Double,
        override val endInclusive: Double
) : ClosedRange<Double>, Parcelable {

    fun hasDistinctValues(): Boolean = start != endInclusive

    override fun isEmpty(): Boolean = Sets.isEmpty(this)

    companion object {
        @JvmField
        val CREATOR = zzt(2)
    }

    override fun describeContents() = 0

    /**
     * The CREATOR must read the two doubles back in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(start)
        out.writeDouble(endInclusive)
    }
}
