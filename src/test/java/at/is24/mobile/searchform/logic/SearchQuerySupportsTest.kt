/*
 * Checks supportsCriteria and supportsCriteriaGroup on queries built from one real estate type and
 * one transfer type. Building criteria such as rooms, open spaces and construction method are
 * expected for a house but not a garage. The transfer type decides investment, forced sale,
 * temporary living and the community-apartments group.
 */
package at.is24.mobile.searchform.logic

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.search.logic.CriteriaGroupType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchQuerySupportsTest {

  /**
   * Adds the type and the transfer type to the mutable sets of a fresh query.
   */
  private fun query(type: RealEstateType, transfer: TransferType) = SearchQuery().apply {
    realEstateTypes.add(type)
    transferTypes.add(transfer)
  }

  @Test
  fun buildingCriteriaNeedARealBuilding() {
    val house = query(RealEstateType.HOUSE, TransferType.BUY)
    val garage = query(RealEstateType.GARAGE, TransferType.BUY)
    assertTrue(house.supportsCriteria(SearchCriteria.ROOMS_RANGE))
    assertTrue(house.supportsCriteriaGroup(CriteriaGroupType.OPEN_SPACES))
    assertFalse(garage.supportsCriteria(SearchCriteria.ROOMS_RANGE))
    assertFalse(garage.supportsCriteriaGroup(CriteriaGroupType.CONSTRUCTION_METHOD))
  }

  @Test
  fun transferTypeDecidesInvestmentAndTemporaryLiving() {
    val rent = query(RealEstateType.APARTMENT, TransferType.RENT)
    val buy = query(RealEstateType.APARTMENT, TransferType.BUY)
    // Rent offers temporary living but no investment type; buy offers forced sale but no temporary
    // living.
    assertFalse(rent.supportsCriteriaGroup(CriteriaGroupType.INVESTMENT_TYPE))
    assertTrue(rent.supportsCriteria(SearchCriteria.PT_TEMPORARY_LIVING))
    assertTrue(buy.supportsCriteriaGroup(CriteriaGroupType.FORCED_SALE))
    assertFalse(buy.supportsCriteria(SearchCriteria.PT_TEMPORARY_LIVING))
    // A rented house is expected not to offer the community-apartments group.
    assertFalse(query(RealEstateType.HOUSE, TransferType.RENT).supportsCriteriaGroup(CriteriaGroupType.IS_COMMUNITY_APARTMENTS))
  }
}
