/*
 * Lists property types, each pairing a reporting key, a display string resource, a REST API name
 * (null for some) and the search world it belongs to. Every constant is also a SearchAttribute
 * under the REALESTATE_TYPE criteria in group 7. Parceling writes only the ordinal, so the
 * declaration order of the constants is part of the parcel format.
 */
package at.is24.mobile.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import at.is24.android.R
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.criteria.SearchCriteria

enum class RealEstateType(
    private val reportingParameterName: String,
    @StringRes override val resId: Int,
    override val restapiName: String?,
    val world: SearchWorld
) : ValueEnum, SearchAttribute {
    APARTMENT("liv_apartment", R.string.realestate_type_apartment, "APARTMENT", SearchWorld.RESIDENTIAL),
    HOUSE("liv_house", R.string.realestate_type_house, "HOUSE", SearchWorld.RESIDENTIAL),
    /**
     * LAND_RESIDENTIAL and LAND_COMMERCIAL share the restapiName "PROPERTY", and the two
     * miscellaneous types share "MISCELLANEOUS". The API name alone therefore does not identify
     * one constant; the world is also needed.
     */
    LAND_RESIDENTIAL("liv_site", R.string.realestate_type_land, "PROPERTY", SearchWorld.RESIDENTIAL),
    ROOM("liv_flatshare", R.string.realestate_type_room, "ROOM", SearchWorld.RESIDENTIAL),
    /**
     * TEMPORARY_LIVING and LIVING_ALL have no REST API name, so restapiName is null for them.
     */
    TEMPORARY_LIVING("liv_temporary", R.string.realestate_type_temporary_living, null, SearchWorld.RESIDENTIAL),
    GARAGE("liv_garage", R.string.realestate_type_garage, "PARKING_PLACE", SearchWorld.RESIDENTIAL),
    LIVING_ALL("living_all", R.string.realestate_type_all, null, SearchWorld.RESIDENTIAL),
    MISCELLANEOUS_LIVING("living_other", R.string.realestate_type_misc, "MISCELLANEOUS", SearchWorld.RESIDENTIAL),
    INVESTMENTPROPERTY("investment_property", R.string.realestate_type_investment, "INVESTMENTPROPERTY", SearchWorld.RESIDENTIAL),

    /**
     * The API name here is a comma-joined list of commercial type names rather than a single type.
     */
    COMMERCIAL_ALL("com_all", R.string.realestate_type_all_commercial, "RETAIL,OFFICE,GASTRONOMY,INDUSTRIAL,HOTEL,AGRICULTURE_AND_TIMBER,PROPERTY,LEISUREFACILITY,MISCELLANEOUS", SearchWorld.COMMERCIAL),
    OFFICE("com_office", R.string.realestate_type_office, "OFFICE", SearchWorld.COMMERCIAL),
    RETAIL("com_store", R.string.realestate_type_retail, "RETAIL", SearchWorld.COMMERCIAL),
    GASTRONOMY("com_gastronomy", R.string.realestate_type_gastronomy, "GASTRONOMY", SearchWorld.COMMERCIAL),
    INDUSTRIAL("com_industry", R.string.realestate_type_industrial, "INDUSTRIAL", SearchWorld.COMMERCIAL),
    HOTEL("com_hotel", R.string.realestate_type_hotel, "HOTEL", SearchWorld.COMMERCIAL),
    AGRICULTURE_AND_TIMBER("com_agriculture", R.string.realestate_type_agriculture, "AGRICULTURE_AND_TIMBER", SearchWorld.COMMERCIAL),
    LAND_COMMERCIAL("com_site", R.string.realestate_type_land_commercial, "PROPERTY", SearchWorld.COMMERCIAL),
    LEISUREFACILITY("com_leisure", R.string.realestate_type_leisure, "LEISUREFACILITY", SearchWorld.COMMERCIAL),
    MISCELLANEOUS("com_other", R.string.realestate_type_misc_commercial, "MISCELLANEOUS", SearchWorld.COMMERCIAL),

    ;

    /**
     * These two values are the same for every constant.
     */
    override val criteria: SearchCriteria = SearchCriteria.REALESTATE_TYPE
    override val group: Int = 7



    /**
     * Returns true if this constant is among the arguments and false when none are given. For
     * example, HOUSE.equalsOne(APARTMENT, HOUSE) returns true.
     */
    fun equalsOne(vararg realEstateTypes: RealEstateType): Boolean {
        if (realEstateTypes.isNotEmpty()) {
            for (realEstateType in realEstateTypes) {
                if (realEstateType == this) {
                    return true
                }
            }
        }
        return false
    }

    fun getReportingParameterName(): String {
        return reportingParameterName
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RealEstateType?> {
            override fun createFromParcel(parcel: Parcel): RealEstateType {
                // Indexes the constants by the ordinal that writeToParcel stored. A value outside
                // the range throws an exception, and reordering the constants changes which type a
                // stored ordinal maps to.
                return enumValues<RealEstateType>()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<RealEstateType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the ordinal is written, so no field data travels in the parcel.
        dest.writeInt(ordinal)
    }
}
