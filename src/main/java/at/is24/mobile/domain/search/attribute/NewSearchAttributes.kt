/*
 * Lists a further set of search-filter attributes, among them property conditions, apartment and
 * house types, boolean flags and construction methods, each pairing a SearchCriteria with its
 * label resource; ALL pairs SearchCriteria.EMPTY with a generic label. Unlike the other two
 * attribute enums, it writes the constant name to a Parcel. Reordering constants therefore keeps
 * earlier parcels readable, while renaming one breaks them. valuesForCriterias turns a collection
 * of criteria back into the matching attributes.
 */
package at.is24.mobile.domain.search.attribute

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.search.criteria.SearchCriteria

enum class NewSearchAttributes(override val criteria: SearchCriteria, @StringRes override val resId: Int) :
    SearchAttribute, Parcelable {

    /**
     * Shares SearchCriteria.AREA_RANGE with DefaultSearchAttributes.AREA, so SearchAttributeMapper
     * drops this constant from allAttributes and keeps that earlier one.
     */
    LIVING_AREA_RANGE(SearchCriteria.AREA_RANGE, R.string.sc_area),
    PLOT_AREA_RANGE(SearchCriteria.PLOT_RANGE, R.string.sc_plot_area),
    FURNISHED(SearchCriteria.FURNISHED, R.string.sc_facilities_furnished),
    ELEVATOR(SearchCriteria.LIFT, R.string.sc_facilities_elevator),
    CELLAR(SearchCriteria.CELLAR, R.string.sc_facilities_cellar),
    POOL(SearchCriteria.POOL, R.string.sc_facilities_pool),
    LOGGIA(SearchCriteria.LOGGIA, R.string.sc_openspace_loggia),
    NEWBUILDING(SearchCriteria.NEWBUILDING, R.string.sc_prop_age_newbuilding),
    PT_DEVELOPER_PROJECT(SearchCriteria.PT_DEVELOPER_PROJECT, R.string.sc_prop_property_type_developer),
    PT_INVESTMENT(SearchCriteria.PT_INVESTMENT, R.string.sc_prop_property_type_investment),
    PT_HOLIDAY_HOME(SearchCriteria.PT_HOLIDAY_HOME, R.string.sc_prop_property_type_holiday),
    PT_TEMPORARY_LIVING(SearchCriteria.PT_TEMPORARY_LIVING, R.string.sc_prop_property_type_temporary_living),
    IS_PRIVATE_INSERTION(SearchCriteria.IS_PRIVATE_INSERTION, R.string.sc_private_providers_only),

    //property conditions
    ALL(SearchCriteria.EMPTY, R.string.all),
    PC_FIRST_OCCUPANCY(SearchCriteria.PC_FIRST_OCCUPANCY, R.string.sc_prop_cond_first_occupancy),
    PC_LIKE_NEW(SearchCriteria.PC_LIKE_NEW, R.string.sc_prop_cond_like_new),
    PC_REFURBISHED(SearchCriteria.PC_REFURBISHED, R.string.sc_prop_cond_refurbished),
    PC_MODERNISED(SearchCriteria.PC_MODERNISED, R.string.sc_prop_cond_modernised),
    PC_RENOVATED(SearchCriteria.PC_RENOVATED, R.string.sc_prop_cond_renovated),
    PC_WELLKEPT(SearchCriteria.PC_WELLKEPT, R.string.sc_prop_cond_wellkept),
    PC_NEEDS_RENOVATION(SearchCriteria.PC_NEEDS_RENOVATION, R.string.sc_prop_cond_needs_renovation),
    PC_DEMOLITION(SearchCriteria.PC_DEMOLITION, R.string.sc_prop_cond_demolition),

    //apartment types
    REDT_APPT_FLOOR_APARTMENT(
            SearchCriteria.REDT_APPT_FLOOR_APARTMENT,
            R.string.realestate_detail_type_apartment_apartment
    ),
    REDT_APPT_GROUND_FLOOR(SearchCriteria.REDT_APPT_GROUND_FLOOR, R.string.realestate_detail_type_apartment_ground_floor),
    REDT_APPT_LOFT(SearchCriteria.REDT_APPT_LOFT, R.string.realestate_detail_type_apartment_loft),
    REDT_APPT_MAISONETTE(SearchCriteria.REDT_APPT_MAISONETTE, R.string.realestate_detail_type_apartment_maisonette),
    REDT_APPT_ROOF_STOREY(SearchCriteria.REDT_APPT_ROOF_STOREY, R.string.realestate_detail_type_apartment_roof_storey),
    REDT_APPT_PENTHOUSE(SearchCriteria.REDT_APPT_PENTHOUSE, R.string.realestate_detail_type_apartment_penthouse),

    //house types
    REDT_HOUSE_FARMHOUSE(SearchCriteria.REDT_HOUSE_FARMHOUSE, R.string.realestate_detail_type_house_farmhouse),
    REDT_HOUSE_MULTI_FAMILY_HOUSE(
            SearchCriteria.REDT_HOUSE_MULTI_FAMILY,
            R.string.realestate_detail_type_house_multifamily
    ),
    REDT_HOUSE_SEMIDETACHED_HOUSE(SearchCriteria.REDT_HOUSE_SEMIDETACHED, R.string.realestate_detail_type_house_semi),
    REDT_HOUSE_SINGLE_FAMILY_HOUSE(SearchCriteria.REDT_HOUSE_SINGLE_FAMILY, R.string.realestate_detail_type_house_onefamily),
    REDT_HOUSE_TERRACE_HOUSE(SearchCriteria.REDT_HOUSE_TERRACE, R.string.realestate_detail_type_house_terracehouse),
    REDT_HOUSE_VILLA(SearchCriteria.REDT_HOUSE_VILLA, R.string.realestate_detail_type_house_villa),
    REDT_HOUSE_BUNGALOW(SearchCriteria.REDT_HOUSE_BUNGALOW, R.string.realestate_detail_type_house_bungalow),

    //bools
    IS_FORCED_SALE_ONLY(SearchCriteria.FORCED_SALE, R.string.sc_bools_forced_sale_only),
    IS_SOCIAL_HOUSING_ONLY(SearchCriteria.IS_SOCIAL_HOUSING_ONLY, R.string.sc_bools_community_apartment_only),
    IS_SOCIAL_HOUSING_EXCLUDED(SearchCriteria.IS_SOCIAL_HOUSING_EXCLUDED, R.string.sc_bools_community_apartment_excluded),
    IS_COOPERATIVE_APARTMENTS_ONLY(
            SearchCriteria.IS_COOPERATIVE_APARTMENTS_ONLY,
            R.string.sc_bools_cooperative_apartment_only
    ),

    //construction method
    CM_WOOD(SearchCriteria.CM_WOOD, R.string.sc_construction_method_wood),
    CM_MASSIVE(SearchCriteria.CM_MASSIVE, R.string.sc_construction_method_massive),
    CM_PREFABRICATED(SearchCriteria.CM_PREFABRICATED, R.string.sc_construction_method_prefabricated);


    /**
     * Taken from the criteria on each access; for ALL that is the group of SearchCriteria.EMPTY.
     */
    override val group: Int get() = criteria.group

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written; CREATOR rebuilds the constant from it with valueOf.
        out.writeString(name)
    }

    companion object {
        /**
         * Walks the constants in declaration order and keeps each whose criteria occurs in list,
         * so the result follows enum order, not list order: [CM_WOOD, AREA_RANGE] gives
         * [LIVING_AREA_RANGE, CM_WOOD]. Each criteria appears on one constant only, so duplicates
         * in list add nothing twice. An empty list, or one with no matches, yields an empty
         * result. A new ArrayList is returned on each call.
         */
        fun valuesForCriterias(list: Iterable<SearchCriteria>): ArrayList<NewSearchAttributes> {
            val result = ArrayList<NewSearchAttributes>()
            for (rc in values()) {
                // When list is a plain Iterable that is not a Collection, the in check scans it
                // from the start for each constant.
                if (rc.criteria in list) {
                    result.add(rc)
                }
            }
            return result
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewSearchAttributes> {
            // valueOf throws IllegalArgumentException for a name that no constant has. The !!
            // throws NullPointerException if the parcel holds a null string at this position.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<NewSearchAttributes>(size)
        }
    }
}
