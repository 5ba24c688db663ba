/*
 * Renders one saved-search row through SavedSearchesAdapter under Robolectric. It checks the texts
 * shown on the row and the callback fired when the row's push switch is clicked. The texts are
 * gathered by walking the row's view tree, and channel changes are recorded through the one
 * adapter callback that does anything.
 */
package at.is24.mobile.savedsearches

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.NewHits
import at.is24.mobile.domain.search.SavedSearch
import at.is24.mobile.domain.search.SearchQuery
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class SavedSearchesAdapterTest {

    /**
     * Collects the text of every TextView under the view, depth first and in child order; views
     * that are neither groups nor TextViews add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun rowShowsSavedSearchWithNewHitsAndReportsChannelChanges() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val changes = mutableListOf<Set<Channel>>()
        // Only the three-argument callback records anything, appending its second argument (the
        // channel set) to changes; the other callbacks are no-ops.
        val adapter = SavedSearchesAdapter(StringResourceLoaderImpl(activity, false), {}, {}, { _, channels, _ -> changes += channels }, {})
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)

        // An empty query with 3 new hits, from which the location text and the "3 new" label
        // asserted below are expected.
        holder.bind(SavedSearch(SearchQuery(), NewHits("id", 3, LocalDateTime.now())))

        val shown = texts(holder.itemView)
        // A search without locations covers all of Austria.
        assertTrue(shown.toString(), "Austria" in shown && "3 new" in shown)
        // Clicking the push switch is expected to report exactly one change, a set holding only
        // PUSH.
        holder.itemView.findViewById<View>(R.id.savedsearches_push_switch).performClick()
        assertEquals(listOf(setOf(Channel.PUSH)), changes)
    }
}
