/*
 * Decides which form groups and criteria a query can show, from its real estate types and whether
 * it is a buy or a rent search. The two lists name the items whose support depends on the query,
 * and the supports functions give the rule for each item.
 */
package at.is24.mobile.searchform.logic

import at.is24.mobile.domain.Criteria
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.search.logic.CriteriaGroupType

/**
 * Constant lists of the groups and criteria that only some queries support.
 */
val filteredCriteriaGroups = listOf(
    CriteriaGroupType.OPEN_SPACES,
    CriteriaGroupType.PROPERTY_CONDITION, CriteriaGroupType.CONDITION_AGE, CriteriaGroupType.INVESTMENT_TYPE,
    CriteriaGroupType.IS_COOPERATIVE_APARTMENTS, CriteriaGroupType.IS_COMMUNITY_APARTMENTS,
    CriteriaGroupType.CONSTRUCTION_METHOD, CriteriaGroupType.FORCED_SALE,
)
/**
 * These are the two criteria that have their own branch in supportsCriteria.
 */
val filteredCriterias = listOf(SearchCriteria.ROOMS_RANGE, SearchCriteria.PT_TEMPORARY_LIVING)
/**
 * The "all" types count as real buildings, so a broad search keeps the building-related groups.
 */
val realEstateTypesThatAreRealBuildings = listOf(
    RealEstateType.LIVING_ALL, RealEstateType.APARTMENT, RealEstateType.HOUSE,
    RealEstateType.COMMERCIAL_ALL, RealEstateType.OFFICE, RealEstateType.RETAIL,
)

/**
 * This is false for a query with no real estate types. For example, a query with APARTMENT and
 * another type not in the list still passes, because one match is enough.
 */
private fun SearchQuery.hasRealBuilding() = realEstateTypes.any { it in realEstateTypesThatAreRealBuildings }

/** Building groups need a real building, investment and forced sale need buy, the apartment groups apartments. */
fun SearchQuery.supportsCriteriaGroup(groupType: CriteriaGroupType): Boolean = when (groupType) {
    // filteredCriteriaGroups holds exactly the groups named in these branches, so adding a group
    // to one place needs the matching change in the other.
    CriteriaGroupType.OPEN_SPACES, CriteriaGroupType.PROPERTY_CONDITION, CriteriaGroupType.CONDITION_AGE,
    CriteriaGroupType.CONSTRUCTION_METHOD -> hasRealBuilding()
    CriteriaGroupType.INVESTMENT_TYPE, CriteriaGroupType.FORCED_SALE -> hasBuy()
    // LIVING_ALL and APARTMENT are the only types that enable the two apartment groups; HOUSE
    // alone hides them.
    CriteriaGroupType.IS_COOPERATIVE_APARTMENTS, CriteriaGroupType.IS_COMMUNITY_APARTMENTS ->
        realEstateTypes.any { it == RealEstateType.LIVING_ALL || it == RealEstateType.APARTMENT }
    else -> true
}

/** Rooms need a real building; temporary living needs rent. */
fun SearchQuery.supportsCriteria(criteria: Criteria): Boolean = when (criteria) {
    SearchCriteria.ROOMS_RANGE -> hasRealBuilding()
    SearchCriteria.PT_TEMPORARY_LIVING -> hasRent()
    else -> true
}
