/*
 * Holds three constant lists that are built once when the class loads: seven criteria group types,
 * two search criteria and six real estate types. No method in this class reads them.
 */
package at.is24.mobile.search.logic;

import androidx.tracing.Trace;

import at.is24.mobile.domain.RealEstateType;
import at.is24.mobile.domain.search.criteria.SearchCriteria;

import java.util.List;

public abstract class SearchQuerySupports {


    /**
     * Contains the same seven group types that SearchQuerySupports$WhenMappings numbers, but the
     * two apartment types come in the opposite order.
     */
    public static final List filteredCriteriaGroups = Trace.listOf(new CriteriaGroupType[]{CriteriaGroupType.OPEN_SPACES, CriteriaGroupType.PROPERTY_CONDITION, CriteriaGroupType.CONDITION_AGE, CriteriaGroupType.INVESTMENT_TYPE, CriteriaGroupType.IS_COOPERATIVE_APARTMENTS, CriteriaGroupType.IS_COMMUNITY_APARTMENTS, CriteriaGroupType.CONSTRUCTION_METHOD});
    public static final List filteredCriterias = Trace.listOf(new SearchCriteria[]{SearchCriteria.ROOMS_RANGE, SearchCriteria.PT_TEMPORARY_LIVING});
    public static final List realEstateTypesThatAreRealBuildings = Trace.listOf(new RealEstateType[]{RealEstateType.LIVING_ALL, RealEstateType.APARTMENT, RealEstateType.HOUSE, RealEstateType.COMMERCIAL_ALL, RealEstateType.OFFICE, RealEstateType.RETAIL});
}
