/*
 * Under the Android runner, FULL_TIME's resId resolves through the application context to an
 * English label, while PART_TIME's apiRepresentation is the German string itself.
 */
package at.is24.mobile.finance.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WorkTimeTest {
  @Test fun labelComesFromResourcesWhileApiValueStaysUntranslated() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    assertEquals("Full-time", context.getString(WorkTime.FULL_TIME.resId))
    assertEquals("Teilzeit", WorkTime.PART_TIME.apiRepresentation)
  }
}
