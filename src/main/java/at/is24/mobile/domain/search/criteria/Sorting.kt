/*
 * Defines the sort orders offered for search results. Each constant carries a display string
 * resource, the name sent to the REST API, a reporting name and an optional list of real estate
 * types it is limited to. isSupported checks a selection of types against that list. Parceling
 * writes only the ordinal, and CREATOR reads it back by indexing values(), so reading depends on
 * the constants keeping the same order as when written.
 */
package at.is24.mobile.domain.search.criteria

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.RestApiEnum

public enum class Sorting(@StringRes public val resId: Int, override val restapiName: String, public val reportingName: String, vararg allowedTypes: RealEstateType) : Parcelable, RestApiEnum {
    /**
     * Lists no types, so isSupported is true for every selection.
     */
    DEFAULT(resId = R.string.sorting_default, restapiName = "", reportingName = "default"),
    /**
     * Supported only if every selected type appears here: for example, {APARTMENT, HOUSE} passes,
     * while any set holding an unlisted type fails.
     */
    PRICE_HIGH(
        resId = R.string.sorting_price_high,
        restapiName = "PRICE_DESC",
        reportingName = "price_high",
        RealEstateType.APARTMENT,
        RealEstateType.HOUSE,
        RealEstateType.ROOM,
        RealEstateType.TEMPORARY_LIVING,
        RealEstateType.LAND_RESIDENTIAL,
        RealEstateType.LIVING_ALL,
        RealEstateType.COMMERCIAL_ALL,
        RealEstateType.RETAIL,
        RealEstateType.LAND_COMMERCIAL, RealEstateType.MISCELLANEOUS, RealEstateType.GASTRONOMY, RealEstateType.HOTEL, RealEstateType.OFFICE,
        RealEstateType.AGRICULTURE_AND_TIMBER,
        RealEstateType.INDUSTRIAL,
    ),
    PRICE_LOW(
        resId = R.string.sorting_price_low,
        restapiName = "PRICE_ASC",
        reportingName = "price_low",
        RealEstateType.APARTMENT,
        RealEstateType.HOUSE,
        RealEstateType.ROOM,
        RealEstateType.TEMPORARY_LIVING,
        RealEstateType.LAND_RESIDENTIAL,
        RealEstateType.LIVING_ALL,
        RealEstateType.COMMERCIAL_ALL,
        RealEstateType.RETAIL,
        RealEstateType.LAND_COMMERCIAL, RealEstateType.MISCELLANEOUS, RealEstateType.GASTRONOMY, RealEstateType.HOTEL, RealEstateType.OFFICE,
        RealEstateType.AGRICULTURE_AND_TIMBER,
        RealEstateType.INDUSTRIAL,
    ),
    /**
     * Lists the same types as the price sortings in a different order, which does not matter
     * because containsAll ignores order.
     */
    LIVINGSPACE_HIGH(
        resId = R.string.sorting_area_high,
        restapiName = "AREA_DESC",
        reportingName = "area_large",
        RealEstateType.HOUSE,
        RealEstateType.ROOM,
        RealEstateType.TEMPORARY_LIVING,
        RealEstateType.LAND_RESIDENTIAL,
        RealEstateType.APARTMENT,
        RealEstateType.LIVING_ALL,
        RealEstateType.COMMERCIAL_ALL,
        RealEstateType.RETAIL,
        RealEstateType.LAND_COMMERCIAL, RealEstateType.MISCELLANEOUS, RealEstateType.GASTRONOMY, RealEstateType.HOTEL, RealEstateType.OFFICE,
        RealEstateType.AGRICULTURE_AND_TIMBER,
        RealEstateType.INDUSTRIAL,
    ),
    LIVINGSPACE_LOW(
        resId = R.string.sorting_area_low,
        restapiName = "AREA_ASC",
        reportingName = "area_small",
        RealEstateType.HOUSE,
        RealEstateType.ROOM,
        RealEstateType.TEMPORARY_LIVING,
        RealEstateType.LAND_RESIDENTIAL,
        RealEstateType.APARTMENT,
        RealEstateType.LIVING_ALL,
        RealEstateType.COMMERCIAL_ALL,
        RealEstateType.RETAIL,
        RealEstateType.LAND_COMMERCIAL, RealEstateType.MISCELLANEOUS, RealEstateType.GASTRONOMY, RealEstateType.HOTEL, RealEstateType.OFFICE,
        RealEstateType.AGRICULTURE_AND_TIMBER,
        RealEstateType.INDUSTRIAL,
    ),
    /**
     * Like DEFAULT, it lists no types and so fits every selection.
     */
    NEWEST(resId = R.string.sorting_date, restapiName = "CREATED_DESC", reportingName = "new");

    /**
     * Copies the vararg array into a list at construction. An empty selection passes isSupported
     * for every constant, because containsAll of an empty set is true.
     */
    private val allowedTypes: List<RealEstateType> = allowedTypes.toList()

    // An empty list means the sorting applies to every real estate type
    public fun isSupported(type: Set<RealEstateType>): Boolean = allowedTypes.isEmpty() || allowedTypes.containsAll(type)

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the ordinal is written; all fields come back from the constant itself when read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    public companion object {
        /**
         * Holds the same text as NEWEST's restapiName, available as a compile-time constant.
         */
        public const val CREATED_DESC: String = "CREATED_DESC"

        /**
         * Exposes CREATOR as a static field, which the Android Parcelable mechanism looks up.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<Sorting> = object : Parcelable.Creator<Sorting> {
            // Reads the int written by writeToParcel and indexes values(); an out-of-range value
            // throws ArrayIndexOutOfBoundsException.
            override fun createFromParcel(source: Parcel): Sorting = values()[source.readInt()]

            override fun newArray(size: Int): Array<Sorting?> = arrayOfNulls(size)
        }
    }
}
