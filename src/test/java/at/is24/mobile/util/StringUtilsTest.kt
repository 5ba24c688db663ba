/*
 * Checks three StringUtils helpers under Robolectric, because the HTML helper builds Android
 * spanned text. The helpers are locale-aware decimal formatting, the digit-only numeric test, and
 * HTML conversion that swaps list bullets and strips tags.
 */
package at.is24.mobile.util

import android.text.style.BulletSpan
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.ui.ImprovedBulletSpan
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StringUtilsTest {
    @Test fun formatsDecimalsWithGermanGroupingAndTwoFractionDigits() {
        // In German, dots group thousands, a comma separates the fraction, and 1234567.891 rounds
        // to two digits.
        assertEquals("1.234.567,89", StringUtils.getDecimalFormatterForLocale(Locale.GERMANY).format(1234567.891))
        // Fraction digits appear only when needed: 3.0 prints as "3", while 3.456 rounds to
        // "3.46".
        assertEquals("3", StringUtils.getDecimalFormatterForLocale(Locale.ENGLISH).format(3.0))
        assertEquals("3.46", StringUtils.getDecimalFormatterForLocale(Locale.ENGLISH).format(3.456))
    }

    @Test fun acceptsOnlyAsciiDigitsAsNumeric() {
        assertTrue(StringUtils.isNumeric("123"))
        assertFalse(StringUtils.isNumeric("-1"))
        assertFalse(StringUtils.isNumeric(""))
    }

    @Test fun replacesListBulletsAndStripsHtml() {
        val text = StringUtils.fromHtmlWithUnorderedList("<ul><li>one</li><li>two</li></ul><br>", doTrim = true)
        assertEquals(2, text.getSpans(0, text.length, ImprovedBulletSpan::class.java).size)
        // The two items carry ImprovedBulletSpans and no plain BulletSpan remains, so the platform
        // bullets were replaced rather than added to.
        assertEquals(0, text.getSpans(0, text.length, BulletSpan::class.java).size)
        assertEquals("bold text", StringUtils.stripHtml("<b>bold</b> text&nbsp;"))
    }
}
