/*
 * Checks ZipCode validity: only the four-digit code without a leading zero passes, while a leading
 * zero, five digits, a letter and the EMPTY value all fail.
 */
package at.is24.mobile.finance.calculator.viewmodels

import at.is24.mobile.finance.calculator.viewmodels.LocationSearchViewModel.ZipCode
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationSearchViewModelTest {
    @Test fun onlyFourDigitZipCodesWithoutLeadingZeroAreValid() {
        assertEquals(
            listOf(true, false, false, false, false),
            listOf("1010", "0123", "10100", "10a0", ZipCode.EMPTY.value).map { ZipCode(it).isValid },
        )
    }
}
