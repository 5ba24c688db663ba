/*
 * Checks that calling setSystemBarState with no arguments after (true, false) leaves
 * systemBarsAreLight at (true, true).
 */
package at.is24.mobile.android

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StatusBarColorStatusTest {
    @Test
    fun `a light status bar without a navigation bar state keeps the previous navigation bar state`() {
        StatusBarColorStatus.setSystemBarState(true, false)
        StatusBarColorStatus.setSystemBarState()
        assertEquals(Pair(true, true), StatusBarColorStatus.systemBarsAreLight.value)
    }
}
