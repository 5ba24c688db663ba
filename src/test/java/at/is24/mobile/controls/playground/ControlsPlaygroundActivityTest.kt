/*
 * Starts the controls playground activity under Robolectric and checks two things: the tab strip
 * names four pages in a fixed order, and the pager's first page shows the Cosma controls. The
 * check on the pager looks for labels such as TextInput and Switch among the texts it shows.
 */
package at.is24.mobile.controls.playground

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ControlsPlaygroundActivityTest {
    @Test
    fun `the playground names its four pages in tabs and opens on the Cosma controls`() {
        val activity = Robolectric.buildActivity(ControlsPlaygroundActivity::class.java).setup().get()
        // Runs the queued main-looper work so the pager and tab labels are in place before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.binding.controlsPlaygroundTabs
        assertEquals(listOf("Cosma", "Oldschool", "Compose", "Font styles"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val shown = texts(activity.binding.controlsPlaygroundPager)
        // Passes the collected texts as the failure message, so a miss prints everything the pager
        // showed.
        assertTrue(shown.toString(), shown.containsAll(listOf("TextInput", "Button", "Switch", "Checkbox", "RadioButton")))
    }
}
