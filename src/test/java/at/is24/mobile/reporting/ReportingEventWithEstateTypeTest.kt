/*
 * Checks the key/value parameters that an expose event carries. appendExposeParametersToEvent
 * fills a ReportingEvent from an Expose, and the result is read back as a plain string map so each
 * key can be asserted by name. A second test pins a few fixed entries of the shared
 * BaseExposeReportingData events.
 */
package at.is24.mobile.reporting

import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.expose.reporting.BaseExposeReportingData

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ReportingEventWithEstateTypeTest {

    /**
     * Flattens each ReportingParameter key to its string value, so a key absent from the event
     * simply reads as null in the assertions.
     */
    private fun paramsOf(expose: Expose): Map<String, String> =
        ReportingEvent("expose").apply { appendExposeParametersToEvent(expose) }
            .parameters.mapKeys { it.key.value }

    @Test
    fun listingParametersLeaveOutMissingPartsButAlwaysSendTheCombinedType() {
        val full = paramsOf(
            Expose(RealEstateType.APARTMENT).apply {
                id = "42"
                marketingType = MarketingType.BUY
                put(ExposeCriteria.OBJECT_POSTCODE, "1010")
            }
        )
        assertEquals("42", full["obj_scoutid"])
        assertEquals("APARTMENT_${MarketingType.BUY.restapiName}", full["obj_ityp"])
        assertEquals("1010", full["geo_plz"])
        assertEquals("false", full["obj_privinsertion"])

        // No marketing type and no postcode are set here. The combined type still appears, reduced
        // to its bare separator, while the optional keys stay out of the map entirely.
        val bare = paramsOf(Expose(RealEstateType.TEMPORARY_LIVING).apply { id = "7" })
        assertEquals("_", bare["obj_ityp"])
        assertFalse(bare.containsKey("obj_etyp") || bare.containsKey("obj_ttyp") || bare.containsKey("geo_plz"))
    }

    @Test
    fun sharedExposeEventsCarryTheirMandatoryKeys() {
        // Index 6 of the ordered mandatory list must be the listing id key, so inserting or
        // reordering entries before it breaks this assertion.
        assertEquals(ReportingParameter("obj_scoutid"), BaseExposeReportingData.EXPOSE_VIEW.mandatoryParams[6])
        assertEquals("listing_saved", BaseExposeReportingData.SAVE_OBJECT_EXPOSE_SAVED.name)
        assertEquals(emptyList<ReportingParameter>(), BaseExposeReportingData.PICTURE_SWIPE.mandatoryParams)
    }
}
