/*
 * Checks that when a MatryoshkaAdView slot gets no ad, it mounts the view of a holder from its
 * ResultViewHolderFactory. The test's factory and holder accept only Failed results and return one
 * fixed TextView. After setModel and draining the main looper, that view must be a direct child of
 * the ad view, carrying the content placeholder's id, with the label placeholder hidden.
 */
package de.is24.mobile.advertisement.matryoshka.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import de.is24.mobile.advertisement.matryoshka.core.content.Failed
import de.is24.mobile.advertisement.matryoshka.core.content.Result
import de.is24.mobile.advertisement.matryoshka.core.model.Model
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolder
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MatryoshkaAdViewTest {

    @Test
    fun `a slot without an ad puts the fallback holder's view in the content slot`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adView = MatryoshkaAdView(activity, null)
        val fallback = TextView(activity)
        adView.viewHolderFactory = object : ResultViewHolderFactory {
            override fun canHandle(result: Result) = result is Failed
            override fun createFor(result: Result) = object : ResultViewHolder {
                override fun canHandle(result: Result) = result is Failed
                override fun setResult(result: Result) {}
                override fun view() = fallback
                // Returning false here goes with the assertion below that the label placeholder is
                // GONE.
                override fun requireLabel() = false
                override fun clean() {}
                override fun release() {}
            }
        }

        adView.setModel(object : Model {})
        // Runs any work setModel queued on the main looper before the assertions read the view
        // tree.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(adView, fallback.parent)
        // The mounted fallback takes over the content placeholder's id, so later lookups by that
        // id find it.
        assertEquals(R.id.matryoshkaContentPlaceholder, fallback.id)
        assertEquals(View.GONE, adView.findViewById<View>(R.id.matryoshkaLabelPlaceholder).visibility)
    }
}
