/*
 * Checks the ad targeting built from a search query. The price range goes to rent keys or purchase
 * keys depending on the transfer type, and the transfer type itself is sent as obj_ttyp.
 */
package at.is24.mobile.domain.targeting

import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResultListAdTargetingConverterTest {

    /**
     * Targeting keys are wrapped types, so each key's value is mapped out to compare against plain
     * strings.
     */
    private fun targetingFor(query: SearchQuery): Map<String, String> =
        ResultListAdTargetingConverter(SearchQueryToApiParameterConverter)
            .createAdTargetingParams(query)
            .mapKeys { it.key.value }

    @Test
    fun priceRangeTargetsRentOrBuyByTransferType() {
        val rent = targetingFor(SearchQuery().copy(transferType = TransferType.RENT, priceRange = Range(500.0, 900.4)))
        assertEquals("500", rent["obj_baseRentFrom"])
        // The bound 900.4 is expected as "900", so no fraction is written.
        assertEquals("900", rent["obj_baseRentTo"])
        assertNull(rent["obj_purchasePriceFrom"])
        assertEquals("rent", rent["obj_ttyp"])

        val buy = targetingFor(SearchQuery().copy(transferType = TransferType.BUY, priceRange = Range(100000.0, null)))
        assertEquals("100000", buy["obj_purchasePriceFrom"])
        // A buy query must not fill the rent keys, just as the rent query leaves the purchase keys
        // empty.
        assertNull(buy["obj_baseRentFrom"])
    }
}
