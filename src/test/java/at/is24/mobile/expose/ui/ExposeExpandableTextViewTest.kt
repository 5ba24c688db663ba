/*
 * Checks the expand-and-collapse control of the description view inflated from its section layout.
 * A quick double click is reported once, and a single click lifts the line limit and switches the
 * label to show less.
 */
package at.is24.mobile.expose.ui

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4

import at.is24.android.R
import at.is24.mobile.expose.databinding.ExposeSectionDescriptionBinding

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ExposeExpandableTextViewTest {

    @Test
    fun showMoreReportsTheCollapsedStateOnceWithinTheDebounce() {
        // Wrapping the application context in an AppCompat theme lets the layout's themed views
        // inflate.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat)
        val description = ExposeSectionDescriptionBinding.inflate(LayoutInflater.from(context)).description
        val clicks = mutableListOf<Boolean>()
        description.expandCollapseClickListener = { clicks += it }
        description.text = "text"

        // The test reaches into the view's children: child 0 is the text, and child 1 is a row
        // whose first child is the show-more control.
        val showMore = (description.getChildAt(1) as LinearLayout).getChildAt(0)
        showMore.performClick()
        showMore.performClick()

        // Both clicks run back to back, so the second falls inside the debounce. The single true
        // is what the listener receives for the first click.
        assertEquals(listOf(true), clicks)
    }

    @Test
    fun showMoreExpandsTheTextAndOffersShowLess() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat)
        val description = ExposeSectionDescriptionBinding.inflate(LayoutInflater.from(context)).description
        description.text = "text"

        val showMore = (description.getChildAt(1) as LinearLayout).getChildAt(0) as TextView
        showMore.performClick()

        assertEquals(Int.MAX_VALUE, (description.getChildAt(0) as TextView).maxLines)
        assertEquals(context.getString(R.string.show_less), showMore.text.toString())
    }
}
