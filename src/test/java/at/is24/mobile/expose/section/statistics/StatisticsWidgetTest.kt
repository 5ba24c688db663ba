/*
 * Renders StatisticsWidget in a Robolectric activity and checks which texts it shows for a loaded
 * statistics state and for an unauthorized one.
 */
package at.is24.mobile.expose.section.statistics

import android.os.Looper
import android.view.View
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.domain.expose.ExposeStatisticsData
import at.is24.mobile.expose.logic.UpdateExposeStatisticsUseCase.ExposeStatisticsState
import at.is24.mobile.tap
import at.is24.mobile.texts
import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class StatisticsWidgetTest {

    /**
     * Idling the main looper runs the work queued by setContent before the decor view is searched
     * for texts.
     */
    private fun show(state: ExposeStatisticsState, onStatisticsClicked: () -> Unit = {}): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContent { StatisticsWidget(state, Date(), onStatisticsClicked) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity.window.decorView
    }

    @Test
    fun `loaded statistics show the listing's views, contact requests and saves`() {
        val screen = show(ExposeStatisticsState.LOADED(ExposeStatisticsData(3, 120, 0, 0, 400, 7)))

        val texts = texts(screen)
        // Three of the counts given to ExposeStatisticsData must appear and 400 must not, so that
        // value is never shown as text.
        assertTrue(texts.containsAll(listOf("120", "3", "7")))
        assertFalse(texts.contains("400"))
    }

    @Test
    fun `without plus membership the counts stay hidden and the unlock button calls back`() {
        var clicked = false
        val screen = show(ExposeStatisticsState.UNAUTHORIZED) { clicked = true }

        // No "0" text may appear, so the hidden counts are not rendered as zeros.
        assertFalse(texts(screen).contains("0"))
        // tap must report success for the button text, and the click must reach the callback
        // passed to show.
        assertTrue(tap(screen, "Unlock statistics"))
        assertTrue(clicked)
    }
}
