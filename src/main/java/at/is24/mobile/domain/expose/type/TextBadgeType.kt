/*
 * Enumerates badge kinds by REST name, each with a string resource, an optional highlight flag and
 * an optional search world. Parceling is hand-written and stores only the ordinal.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum
import at.is24.mobile.domain.search.SearchWorld

enum class TextBadgeType(
    override val restapiName: String,
    override val resId: Int,
    val hasBackgroundColor: Boolean = false,
    val realEstateTypeWorld: SearchWorld? = null
) : ValueEnum, Parcelable {
    /**
     * Entries built with two arguments get no background colour and no search world.
     */
    FREE_OF_COMMISSION("FREE_OF_COMMISSION", R.string.badge_free_of_commission),
    REMOTE_VIEWING_AVAILABLE("REMOTE_VIEWING_AVAILABLE", R.string.badge_remote_viewing_available),
    /**
     * Only the two developer-listing entries are highlighted and tied to a search world.
     */
    DEVELOPER_LISTING_COMMERCIAL(
        "DEVELOPER_LISTING_COMMERCIAL", R.string.badge_developer_listing_commercial, true,
        SearchWorld.COMMERCIAL
    ),
    DEVELOPER_LISTING_RESIDENTIAL(
        "DEVELOPER_LISTING_RESIDENTIAL", R.string.badge_developer_listing_residential, true,
        SearchWorld.RESIDENTIAL
    ),
    BALCONY("BALCONY", R.string.badge_balcony),
    TERRACE("TERRACE", R.string.badge_terrace),
    LOGGIA("LOGGIA", R.string.badge_loggia),
    GARDEN("GARDEN", R.string.badge_garden),
    OLDBUILDING("OLDBUILDING", R.string.badge_oldbuilding),
    NEWBUILDING("NEWBUILDING", R.string.badge_newbuilding),
    FURNISHED_PART("FURNISHED_PART", R.string.badge_furnished_part),
    FURNISHED_FULL("FURNISHED_FULL", R.string.badge_furnished),
    PROJECT("PROJECT", R.string.badge_project),
    PARKING_GENERIC("PARKING_GENERIC", R.string.badge_parking_generic),
    SOCIAL_HOUSING("SOCIAL_HOUSING", R.string.badge_social_housing),
    COOPERATIVE_HOUSING("COOPERATIVE_HOUSING", R.string.badge_cooperative_housing),
    ESTATE_DETAIL_TYPE("ESTATE_DETAIL_TYPE", R.string.empty),
    TEMPORARY_RESIDENCE("TEMPORARY_RESIDENCE", R.string.badge_temporary_residence),
    FORCED_SALE("FORCED_SALE", R.string.badge_forced_sale),
    PREFABRICATED("PREFABRICATED", R.string.badge_prefabricated);

    /**
     * The badges with a background colour are highlighted; no badge carries an icon.
     */
    val backgroundStyle: BackgroundStyle
        get() = if (hasBackgroundColor) BackgroundStyle.HIGHLIGHT_PRIMARY else BackgroundStyle.DEFAULT

    val iconResId: Int?
        get() = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the ordinal is stored, so reordering or inserting entries changes which constant an
        // existing parcel restores to. The writer and the reader must share the same enum order.
        parcel.writeInt(ordinal)
    }

    companion object {
        // restores the entry from the ordinal written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<TextBadgeType> = object : Parcelable.Creator<TextBadgeType> {
            // entries is in declaration order, so an index read back maps to the same constant;
            // for example, 5 restores TERRACE.
            override fun createFromParcel(parcel: Parcel): TextBadgeType = entries[parcel.readInt()]

            // Returns an all-null array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<TextBadgeType?> = arrayOfNulls(size)
        }
    }
}
