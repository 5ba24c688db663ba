/*
 * Builds ad-targeting parameters for a rented apartment with a price, a full geocode and a
 * postcode. The test checks the three region values, the country, the zip and the rent range, and
 * that a rent listing gets no purchase-price range.
 */
package at.is24.mobile.home

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.MarketingType

import org.junit.Assert.assertEquals
import org.junit.Test

class HomeModuleAdTargetingTest {

    @Test
    fun rentExposeGetsRegionsZipAndRentBucket() {
        val expose = Expose(RealEstateType.APARTMENT).apply {
            marketingType = MarketingType.RENT
            price = 450.0
            put(ExposeCriteria.GEOCODE_ID_FULL, "0012345678")
            put(ExposeCriteria.OBJECT_POSTCODE, "1010")
        }
        // Keys are mapped to their string value so the lookups below can use the raw parameter
        // names.
        val params = HomeModule.createAdTargetingParams(expose).mapKeys { it.key.value }

        assertEquals("1", params["obj_regio1"])
        assertEquals("1234", params["obj_regio2"])
        assertEquals("1234567", params["obj_regio3"])
        assertEquals("AT", params["geo_land"])
        assertEquals("1010", params["obj_zipCode"])
        assertEquals("3", params["obj_baseRentRange"])
        assertEquals(null, params["obj_purchasePriceRange"])
    }
}
