/*
 * Each tag carries a display string, an API name and a sort rank, and every constant also acts as
 * a Comparator over all tags by that rank. Unlike the name-based enums, tags cross a Parcel as
 * their ordinal, so reordering the constants changes what a stored index means.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum
import java.util.Comparator

/**
 * Enumeration of tags used in shortlist entries.
 */
enum class ShortListTagType(@StringRes override val resId: Int, override val restapiName: String, private val order: Int) :
    ValueEnum, Parcelable, Comparator<ShortListTagType> {

    REALTOR_CONTACTED(R.string.sl_tag_realtor_contacted, "REALTOR_CONTACTED", 1),
    REAL_ESTATE_VISITED(R.string.sl_tag_visited, "REAL_ESTATE_VISITED", 2),
    APPLIED(R.string.sl_tag_applied, "APPLIED", 3),
    GOT_ACCEPTED(R.string.sl_tag_accepted, "GOT_ACCEPTED", 4),
    GOT_REJECTED(R.string.sl_tag_rejected, "GOT_REJECTED", 5),
    REAL_ESTATE_ACCEPTED(R.string.sl_tag_real_estate_accepted, "REAL_ESTATE_ACCEPTED", 6),
    PRICE_REDUCED(R.string.sl_tag_price_reduced, "PRICE_REDUCED", 7);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(ordinal)

    /**
     * Ranks are subtracted, e.g. compare(APPLIED, REALTOR_CONTACTED) gives 3 - 1 = 2, so APPLIED
     * sorts later; the receiver constant plays no part in the result.
     */
    override fun compare(firstType: ShortListTagType, secondType: ShortListTagType) = firstType.order - secondType.order

    companion object {
        
@JvmField
        val CREATOR = object : Parcelable.Creator<ShortListTagType> {
            override fun createFromParcel(source: Parcel) = values()[source.readInt()]
            override fun newArray(size: Int) = arrayOfNulls<ShortListTagType>(size)
        }
    }
}
