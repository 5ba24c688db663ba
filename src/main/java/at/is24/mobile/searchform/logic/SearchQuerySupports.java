package at.is24.mobile.searchform.logic;

import at.is24.mobile.domain.RealEstateType;
import at.is24.mobile.domain.search.criteria.SearchCriteria;
import at.is24.mobile.search.logic.CriteriaGroupType;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

/**
 * Constant lists with no logic of their own; the raw List type means callers cast elements when
 * reading.
 */
public abstract class SearchQuerySupports {
    public static final List filteredCriteriaGroups = CollectionsKt__CollectionsKt.listOf(CriteriaGroupType.OPEN_SPACES,
            CriteriaGroupType.PROPERTY_CONDITION, CriteriaGroupType.CONDITION_AGE, CriteriaGroupType.INVESTMENT_TYPE,
            CriteriaGroupType.IS_COOPERATIVE_APARTMENTS, CriteriaGroupType.IS_COMMUNITY_APARTMENTS,
            CriteriaGroupType.CONSTRUCTION_METHOD, CriteriaGroupType.FORCED_SALE);
    public static final List filteredCriterias = CollectionsKt__CollectionsKt.listOf(SearchCriteria.ROOMS_RANGE,
            SearchCriteria.PT_TEMPORARY_LIVING);
    public static final List realEstateTypesThatAreRealBuildings = CollectionsKt__CollectionsKt
            .listOf(RealEstateType.LIVING_ALL, RealEstateType.APARTMENT, RealEstateType.HOUSE,
                    RealEstateType.COMMERCIAL_ALL, RealEstateType.OFFICE, RealEstateType.RETAIL);
}
