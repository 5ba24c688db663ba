/*
 * Checks how the area range formatter words open and closed bounds, reading its texts from the
 * app's resources through the shared formatter instance.
 */
package at.is24.mobile.common.format

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.domain.Range
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The en qualifier makes Robolectric load the English strings, which the expected texts are
 * written in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "en")
class RangeStringFormatterTest {
    private val resources = ApplicationProvider.getApplicationContext<Context>().resources
    private val formatter = AreaRangeStringFormatter.INSTANCE

    @Test
    fun `open bounds read as all, from or up to, a full range carries the unit once`() {
        assertEquals("All", formatter.format(Range(null, null), resources))
        assertEquals("from 50 m²", formatter.format(Range(50.0, null), resources))
        assertEquals("up to 80 m²", formatter.format(Range(null, 80.0), resources))
        assertEquals("50 to 80 m²", formatter.format(Range(50.0, 80.0), resources))
    }
}
