/*
 * Checks which text ExposeFormatter.getFormattedPrice picks from the price, the range, the price
 * per square metre and the flags. Expected amounts are formatted by the same string loader the
 * formatter gets, so only the surrounding text and the chosen value are tested.
 */
package at.is24.mobile.common.format

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.expose.type.PricePerSqm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ExposeFormatterTest {
    private val loader = StringResourceLoaderImpl(ApplicationProvider.getApplicationContext(), false)

    /**
     * Every input defaults to absent or false; the last argument of getFormattedPrice is always
     * true here.
     */
    private fun price(
        price: Double? = null,
        range: DoubleRange? = null,
        sqm: PricePerSqm? = null,
        onRequest: Boolean = false,
        perSqm: Boolean = false,
        developer: Boolean = false,
    ) = ExposeFormatter.getFormattedPrice(loader, price, range, sqm, onRequest, perSqm, developer, true)

    @Test
    fun `range wins over price on request, developer projects show a from-price`() {
        // The bounds are expected as 1000 and 2001: 1000.4 rounds down and 2000.5 rounds up.
        val range = DoubleRange(1000.4, 2000.5)
        assertEquals("${loader.formatCurrency(1000.0)} – ${loader.formatCurrency(2001.0)} €", price(range = range, onRequest = true))
        assertEquals("from ${loader.formatCurrency(1000.0)} €", price(range = range, developer = true))
        // Without a range, the on-request flag hides the price of 5.
        assertEquals("Price on request", price(price = 5.0, onRequest = true))
    }

    @Test
    fun `price per sqm uses the sqm value unrounded, a missing price shows a dash`() {
        // The price of 99 is ignored, and 12.5 is shown as it is.
        assertEquals("${loader.formatCurrency(12.5)} €/m²", price(price = 99.0, sqm = PricePerSqm(12.5, false), perSqm = true))
        assertEquals("- €", price())
    }
}
