/*
 * Checks the key facts KeyfactsSectionLogic derives from a listing, using the app's real string
 * resources so that expected texts are the app's own wording. A shared builder makes a rented
 * apartment with price, area, rooms, floor, a deposit note and contact names. Each test then adds
 * the criteria that change the output, such as the developer-project flag with ranges, or a down
 * payment with a compensation.
 */
package at.is24.mobile.expose.section.keyfacts

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4

import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.MarketingType

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class KeyfactsSectionLogicTest {

    /**
     * Price and currency expectations are computed through this same loader, so they follow its
     * formatting rather than a hard-coded one.
     */
    private val resources = StringResourceLoaderImpl(ApplicationProvider.getApplicationContext(), false)
    private val logic = KeyfactsSectionLogic(resources)

    /**
     * No rental period criterion is set here; the first test expects that gap to appear as a dash.
     */
    private fun rentedApartment() = Expose(RealEstateType.APARTMENT).apply {
        id = "5f5e1000"
        marketingType = MarketingType.RENT
        price = 950.0
        livingSpace = 75.0
        rooms = 3.0
        put(ExposeCriteria.FLOOR, 2.0)
        put(ExposeCriteria.DEPOSIT_NOTE, "3 months' rent")
        put(ExposeCriteria.CONTACT_FIRSTNAME, "Anna")
        put(ExposeCriteria.CONTACT_LASTNAME, "Berger")
    }

    @Test
    fun keyFactsShowTheListingsPriceAreaRoomsAndQuickInfos() {
        val keyfacts = logic.getKeyfacts(rentedApartment(), null)

        assertEquals(resources.getString(at.is24.android.R.string.expose_attribute_price_format_euro, resources.formatCurrency(950.0)), keyfacts.priceFormatted)
        // The parts are joined by a bullet with non-breaking spaces around it, and 75.0 and 3.0
        // are printed without decimals.
        assertEquals("75\u00a0m² living space\u00a0\u00a0\u2022\u00a0\u00a03\u00a0rooms", keyfacts.keyFacts?.text)
        // a rented apartment without a down payment: floor, rental period (missing: a dash), deposit
        assertEquals(
            listOf("Floor" to "2", "Rental period" to "–", "Deposit" to "3 months' rent"),
            keyfacts.quickInfos?.pairs,
        )
        assertEquals("Anna Berger", keyfacts.propertyProviderInformation?.name)
        // No price-drop criterion is set, so no price-drop entry may be built.
        assertNull(keyfacts.priceDrop)
        // never updated: the creation time read from the id
        assertEquals(1600000000000.0, keyfacts.updatedTimestamp, 0.0)
    }

    @Test
    fun aDeveloperProjectShowsItsAreaAndRoomRanges() {
        val project = rentedApartment().apply {
            put(ExposeCriteria.IS_DEVELOPER_PROJECT, true)
            areaRange = DoubleRange(60.0, 90.0)
            roomsRange = DoubleRange(2.0, 4.0)
        }

        // The ranges replace the single values: area reads "60 – 90" and is labelled total area,
        // and rooms read "2 to 4".
        assertEquals("60 – 90\u00a0m² total area\u00a0\u00a0\u2022\u00a0\u00a02 to 4\u00a0rooms", logic.getKeyfacts(project, null).keyFacts?.text)
    }

    @Test
    fun aRentedApartmentWithADownPaymentShowsItAsContributionAndTheCompensationAsSuch() {
        val apartment = rentedApartment().apply {
            put(ExposeCriteria.DOWNPAYMENT, 20000.0)
            put(ExposeCriteria.COMPENSATION, 3000.0)
        }

        // Only the first two quick infos are checked: the down payment shown as Contribution, then
        // the compensation, both formatted with a sign by the same loader.
        assertEquals(
            listOf("Contribution" to resources.formatCurrencyWithSign(20000.0), "Compensation" to resources.formatCurrencyWithSign(3000.0)),
            logic.getKeyfacts(apartment, null).quickInfos?.pairs?.take(2),
        )
    }
}
