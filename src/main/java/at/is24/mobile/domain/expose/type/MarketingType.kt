/*
 * Lists the marketing types, each with a display string resource, a REST name and a buy flag. It
 * maps each entry to a TransferType and parcels an entry as its ordinal.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum
import at.is24.mobile.domain.search.attribute.TransferType

enum class MarketingType constructor(
    override val resId: Int,
    override val restapiName: String,
    val isBuy: Boolean
) : ValueEnum, Parcelable {
    RENT(R.string.mt_rent, "RENT", false),
    TEMPORARY_RENT(R.string.mt_rent_temporary, "TEMPORARY_RENT", false),
    LEASE(R.string.mt_lease, "LEASE", false),
    /**
     * BUY and LEASEHOLD are the only entries with isBuy set, so isRent() is true for RENT,
     * TEMPORARY_RENT and LEASE.
     */
    BUY(R.string.mt_buy, "BUY", true),
    LEASEHOLD(R.string.mt_lease_hold, "LEASEHOLD", true);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Writing the ordinal ties parcels to entry order: reordering or inserting entries
            // changes which type a written index reads back as.
            writeInt(ordinal)
        }
    }

    /**
     * Returns true when this marketing type has subtype rent.
     */
    fun isRent(): Boolean = !isBuy

    /**
     * The when has no else branch, so a new entry will not compile until it gets a mapping here.
     */
    fun toTransferType(): TransferType {
        return when (this) {
            RENT -> TransferType.RENT
            TEMPORARY_RENT -> TransferType.TEMPORARY_RENT
            LEASE -> TransferType.RENT_LEASE
            BUY -> TransferType.BUY
            LEASEHOLD -> TransferType.BUY_LEASEHOLD
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingType> = object : Parcelable.Creator<MarketingType> {
            override fun createFromParcel(parcel: Parcel): MarketingType {
                return values()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<MarketingType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
