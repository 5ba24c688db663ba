/*
 * Defines the catalogue of search filters, each constant pairing an optional request value
 * (restapiName), a request parameter name (paramName), the Java class of the value it carries and
 * an integer group. Flag-like constants carry Void as their type and keep their fixed value in
 * restapiName, so several constants can target one parameter with different values. Instances
 * cross Parcel boundaries as their ordinal alone: writeToParcel writes it and CREATOR looks it up
 * in entries. Inserting, removing or reordering constants therefore changes which constant an
 * already written parcel decodes to.
 */
package at.is24.mobile.domain.search.criteria

import android.os.Parcel
import android.os.Parcelable

import at.is24.mobile.common.domain.GeoCoordinates
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.Criteria
import at.is24.mobile.domain.RestApiEnum
import at.is24.mobile.domain.search.GeoHierarchies


enum class SearchCriteria(

        override val restapiName: String?,

        val paramName: String?,

        valueType: Class<*>,

        @JvmField
        val group: Int

) : Criteria, Parcelable, RestApiEnum {

    /**
     * LOCATIONS and RADIUS set neither restapiName nor paramName; only their value type and group
     * tell them apart.
     */
    LOCATIONS(null, null, GeoHierarchies::class.java, 1),

    RADIUS(null, null, GeoCoordinates::class.java, 1),

    REALESTATE_TYPE(null, "", Void::class.java, 7),

    /**
     * Range-typed criteria leave restapiName null; what they carry is typed by Range rather than
     * fixed in the constant.
     */
    PRICE_RANGE(null, "priceInformationPrimaryPrice", Range::class.java, 4),

    /**
     * PRICE_SQM_FLAG and REALTOR_ID share group 1001, which no other constant uses.
     */
    PRICE_SQM_FLAG(null, "priceSqm", Void::class.java, 1001),

    REALTOR_ID(null, "accountCwid", String::class.java, 1001),

    KEYWORDS(null, "keywords", String::class.java, 3),

    BATHTUB("BATHTUBE", "fittingBathroom", Void::class.java, 3),
    /**
     * BALCONY, GARDEN, TERRACE and LOGGIA all name areaOutdoorSpaces and differ only by the value
     * in restapiName; the same pattern repeats for fittingAccessibility, fittingFacilities,
     * tourOptionsType, conditionType and fittingConstructionMethod.
     */
    BALCONY("BALCONY", "areaOutdoorSpaces", Void::class.java, 3),
    GARDEN("GARDEN", "areaOutdoorSpaces", Void::class.java, 3),
    LIFT("LIFT", "fittingLift", Void::class.java, 3),
    PARKING("1", "fittingNumberOfParkingSpaces", Void::class.java, 3),
    BARRIER_FREE("HANDICAPPED_ACCESSIBLE", "fittingAccessibility", Void::class.java, 3),
    SENIOR_FRIENDLY("SENIOR_CARE", "fittingAccessibility", Void::class.java, 3),
    WHEELCHAIR_ACCESSIBLE("SUITABLE_FOR_WHEELCHAIRS", "fittingAccessibility", Void::class.java, 3),
    TERRACE("TERRACE", "areaOutdoorSpaces", Void::class.java, 3),
    LOGGIA("LOGGIA", "areaOutdoorSpaces", Void::class.java, 3),
    POOL("SWIMMING_POOL", "fittingFacilities", Void::class.java, 3),
    OLDBUILDING("OLDBUILDING", "conditionAge", Void::class.java, 3),

    /**
     * The fixed value here is "false", unlike the "true" used by IS_PRIVATE_INSERTION and the PT_
     * flags.
     */
    NO_COMMISSION("false", "priceInformationHasCommission", Void::class.java, 3),

    IS_PRIVATE_INSERTION("true", "isPrivateInsertion", Void::class.java, 3),

    /**
     * restapiName holds two comma-separated values, FULL and PART, for the one parameter.
     */
    FURNISHED("FULL,PART", "fittingFurnishing", Void::class.java, 3),
    CELLAR("CELLAR", "fittingFacilities", Void::class.java, 3),

    REMOTE_VIEWING_AVAILABLE("REMOTE_VIEWING", "tourOptionsType", Void::class.java, 3),
    TOURS_VIDEO("VIDEO", "tourOptionsType", Void::class.java, 3),
    TOURS_VIRTUAL("VIRTUAL_TOUR", "tourOptionsType", Void::class.java, 3),

    PLOT_RANGE(null, "areaPlotArea", Range::class.java, 2),
    AREA_RANGE(null, "areaPrimaryArea", Range::class.java, 2),
    ROOMS_RANGE(null, "areaNumberOfRooms", Range::class.java, 5),

    /**
     * EMPTY uses the same parameter and group as the REDT_ constants but has no fixed value.
     */
    EMPTY(null, "typeEstateDetailType", Void::class.java, 7),

    REDT_APPT_GROUND_FLOOR("GROUND_FLOOR", "typeEstateDetailType", Void::class.java, 7),
    REDT_APPT_FLOOR_APARTMENT("FLOOR_APARTMENT", "typeEstateDetailType", Void::class.java, 7),
    REDT_APPT_LOFT("LOFT", "typeEstateDetailType", Void::class.java, 7),
    REDT_APPT_MAISONETTE("MAISONETTE", "typeEstateDetailType", Void::class.java, 7),
    REDT_APPT_ROOF_STOREY("ROOF_STOREY", "typeEstateDetailType", Void::class.java, 7),
    REDT_APPT_PENTHOUSE("PENTHOUSE", "typeEstateDetailType", Void::class.java, 7),
    REDT_HOUSE_FARMHOUSE("FARMHOUSE", "typeEstateDetailType", Void::class.java, 7),
    REDT_HOUSE_MULTI_FAMILY("MULTI_FAMILY_HOUSE", "typeEstateDetailType", Void::class.java, 7),
    REDT_HOUSE_SEMIDETACHED("SEMIDETACHED_HOUSE", "typeEstateDetailType", Void::class.java, 7),
    REDT_HOUSE_SINGLE_FAMILY("SINGLE_FAMILY_HOUSE", "typeEstateDetailType", Void::class.java, 7),
    REDT_HOUSE_TERRACE("TERRACE_HOUSE", "typeEstateDetailType", Void::class.java, 7),
    REDT_HOUSE_VILLA("VILLA", "typeEstateDetailType", Void::class.java, 7),
    REDT_HOUSE_BUNGALOW("BUNGALOW", "typeEstateDetailType", Void::class.java, 7),

    PC_FIRST_OCCUPANCY("FIRST_TIME_USE", "conditionType", Void::class.java, 3),
    PC_LIKE_NEW("MINT_CONDITION", "conditionType", Void::class.java, 3),
    PC_REFURBISHED("REFURBISHED", "conditionType", Void::class.java, 3),
    PC_MODERNISED("MODERNIZED", "conditionType", Void::class.java, 3),
    PC_RENOVATED("FULLY_RENOVATED", "conditionType", Void::class.java, 3),
    PC_WELLKEPT("WELL_KEPT", "conditionType", Void::class.java, 3),
    PC_NEEDS_RENOVATION("NEED_OF_RENOVATION", "conditionType", Void::class.java, 3),
    PC_DEMOLITION("DEMOLITION", "conditionType", Void::class.java, 3),

    NEWBUILDING("NEWBUILDING", "conditionAge", Void::class.java, 3),

    FORCED_SALE("true", "isForcedSale", Void::class.java, 3),

    PT_DEVELOPER_PROJECT("true", "isDeveloperProject", Void::class.java, 3),
    PT_INVESTMENT("true", "isInvestmentProperty", Void::class.java, 3),
    PT_HOLIDAY_HOME("true", "isSuitableAsHolidayHome", Void::class.java, 3),
    PT_TEMPORARY_LIVING("true", "isShorttermRentable", Void::class.java, 3),

    IS_COOPERATIVE_APARTMENTS_ONLY("true", "requiresFinancialContribution", Void::class.java, 3),

    IS_SOCIAL_HOUSING_ONLY("true", "isSocialHousing", Void::class.java, 3),
    /**
     * IS_SOCIAL_HOUSING_ONLY and IS_SOCIAL_HOUSING_EXCLUDED target isSocialHousing with opposite
     * values, "true" and "false".
     */
    IS_SOCIAL_HOUSING_EXCLUDED("false", "isSocialHousing", Void::class.java, 3),

    CM_PREFABRICATED("PREFABRICATED", "fittingConstructionMethod", Void::class.java, 3),
    CM_MASSIVE("MASSIVE", "fittingConstructionMethod", Void::class.java, 3),
    CM_WOOD("WOOD", "fittingConstructionMethod", Void::class.java, 3);

    /**
     * The constructor's valueType parameter is stored here so it can override the valueType member
     * of an implemented interface.
     */
    override val valueType: Class<*> = valueType

    companion object {
        /**
         * Comparator for [SearchCriteria]s.
         */
        @JvmField
        val ATTRIBUTE_COMPARATOR = SearchCriteriaComparator()


        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchCriteria> {
            // Reads the ordinal written by writeToParcel and indexes entries with it; a value
            // outside 0 until entries.size throws IndexOutOfBoundsException.
            override fun createFromParcel(source: Parcel) = entries[source.readInt()]
            override fun newArray(size: Int) = arrayOfNulls<SearchCriteria>(size)
        }

    }

    /**
     * Writes only the ordinal as one int; for example, PRICE_RANGE is written as 3 because
     * LOCATIONS, RADIUS and REALESTATE_TYPE come before it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }
}
