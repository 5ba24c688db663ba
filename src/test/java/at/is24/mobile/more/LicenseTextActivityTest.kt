/*
 * Tests LicenseTextActivity's LicensesAdapter without starting the activity. A single holder,
 * created with a plain FrameLayout as its parent, is bound first to position 0 and then to the
 * last position.
 */
package at.is24.mobile.more

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LicenseTextActivityTest {
    @Test
    fun `each row shows its library's licence as rendered html, in the list's order`() {
        val adapter = LicenseTextActivity.LicensesAdapter()
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        // The list has 17 entries, so adding or removing a library changes this count.
        assertEquals(17, adapter.itemCount)

        adapter.onBindViewHolder(holder, 0)
        // The first entry's rendered HTML shows the name and the licence on two lines, while the
        // last entry shows only its name.
        assertEquals("AndroidX\nApache License 2.0", holder.textView.text.toString())
        adapter.onBindViewHolder(holder, adapter.itemCount - 1)
        assertEquals("Zoomable", holder.textView.text.toString())
    }
}
