/*
 * Each entry is one chip group of the search form, built from a list of search attributes, a title
 * string and two optional settings. Some lists are fixed, and others are filtered from attribute
 * enums by search world, by name prefix or by a single entry. asCriteriaUpdate turns the group and
 * the chips picked in it into a query update. The update first removes the criteria of every
 * attribute in the group, then puts each selected criteria as both key and value, and returns the
 * same query object it was given.
 */
package at.is24.mobile.search.logic

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.attribute.DefaultSearchAttributes
import at.is24.mobile.domain.search.attribute.NewSearchAttributes
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.criteria.SearchCriteria

/**
 * The chip groups of the search form: the attributes offered, the header, whether only one may be
 * chosen, and the choice that stays selected when the group would otherwise be empty.
 */
enum class CriteriaGroupType(
    val attributes: List<SearchAttribute>,
    @StringRes val titleResId: Int,
    val singleSelection: Boolean = false,
    val defaultFallback: SearchAttribute? = null,
) {
    /**
     * Filtering RealEstateType.entries by world means a new residential type joins this group
     * without any change here, in the enum's declaration order.
     */
    REAL_ESTATE_TYPE_RESIDENTIAL(
        RealEstateType.entries.filter { it.world == SearchWorld.RESIDENTIAL },
        R.string.sc_group_real_estate_type,
        defaultFallback = RealEstateType.LIVING_ALL,
    ),
    /**
     * Shares its title resource with the residential group, so both show the same header.
     */
    REAL_ESTATE_TYPE_COMMERCIAL(
        RealEstateType.entries.filter { it.world == SearchWorld.COMMERCIAL },
        R.string.sc_group_real_estate_type,
        defaultFallback = RealEstateType.COMMERCIAL_ALL,
    ),
    /**
     * Membership depends only on the REDT_APPT_ name prefix, so renaming an entry's prefix moves
     * it out of this group without any error.
     */
    REAL_ESTATE_DETAIL_TYPE_APARTMENT(
        NewSearchAttributes.entries.filter { it.name.startsWith("REDT_APPT_") },
        R.string.sc_group_apartment_types,
    ),
    REAL_ESTATE_DETAIL_TYPE_HOUSE(
        NewSearchAttributes.entries.filter { it.name.startsWith("REDT_HOUSE_") },
        R.string.sc_group_house_types,
    ),
    /**
     * Mixes entries from DefaultSearchAttributes and NewSearchAttributes. asCriteriaUpdate only
     * reads each attribute's criteria, so the source enum does not matter to it.
     */
    OPEN_SPACES(
        listOf(DefaultSearchAttributes.BALCONY, DefaultSearchAttributes.TERRACE, DefaultSearchAttributes.GARDEN, NewSearchAttributes.LOGGIA),
        R.string.sc_group_open_spaces,
    ),
    FACILITIES(
        listOf(
            NewSearchAttributes.ELEVATOR, DefaultSearchAttributes.BARRIER_FREE, DefaultSearchAttributes.SENIOR_FRIENDLY,
            DefaultSearchAttributes.WHEELCHAIR_ACCESSIBLE, DefaultSearchAttributes.BATHTUB, NewSearchAttributes.CELLAR,
            NewSearchAttributes.POOL, NewSearchAttributes.FURNISHED, DefaultSearchAttributes.PARKING,
        ),
        R.string.sc_group_facilities,
    ),
    /**
     * ALL passes the filter along with every PC_ entry, so the fallback is itself one of the
     * group's attributes.
     */
    PROPERTY_CONDITION(
        NewSearchAttributes.entries.filter { it == NewSearchAttributes.ALL || it.name.startsWith("PC_") },
        R.string.sc_group_property_condition,
        defaultFallback = NewSearchAttributes.ALL,
    ),
    CONDITION_AGE(
        listOf(NewSearchAttributes.NEWBUILDING, DefaultSearchAttributes.OLDBUILDING),
        R.string.sc_group_condition_age,
    ),
    /**
     * PT_TEMPORARY_LIVING is listed here, and its criteria is also checked on its own by
     * supportsCriteria, which requires rent.
     */
    INVESTMENT_TYPE(
        listOf(
            NewSearchAttributes.PT_DEVELOPER_PROJECT, NewSearchAttributes.PT_INVESTMENT,
            NewSearchAttributes.PT_HOLIDAY_HOME, NewSearchAttributes.PT_TEMPORARY_LIVING,
        ),
        R.string.sc_group_investment_type,
    ),
    /**
     * A one-attribute group, so the chip is either set or cleared.
     */
    IS_COOPERATIVE_APARTMENTS(listOf(NewSearchAttributes.IS_COOPERATIVE_APARTMENTS_ONLY), R.string.sc_group_cooperative_apartments),
    /**
     * This is the only group that sets singleSelection, and its two attributes are opposite
     * filters on the same property.
     */
    IS_COMMUNITY_APARTMENTS(
        listOf(NewSearchAttributes.IS_SOCIAL_HOUSING_ONLY, NewSearchAttributes.IS_SOCIAL_HOUSING_EXCLUDED),
        R.string.sc_group_community_apartments,
        singleSelection = true,
    ),
    CONSTRUCTION_METHOD(
        listOf(NewSearchAttributes.CM_WOOD, NewSearchAttributes.CM_MASSIVE, NewSearchAttributes.CM_PREFABRICATED),
        R.string.sc_group_construction_method,
    ),
    FORCED_SALE(listOf(NewSearchAttributes.IS_FORCED_SALE_ONLY), R.string.sc_group_forced_sale),
    ;

    /** Leaves the group holding exactly the selected criteria; an empty list clears it. */
    fun asCriteriaUpdate(selectedCriterias: List<SearchCriteria>): (SearchQuery) -> SearchQuery = { query ->
        attributes.forEach { query.remove(it.criteria) }
        selectedCriterias.forEach { query.put(it, it) }
        query
    }
}
