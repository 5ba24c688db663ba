/*
 * Types a lower bound above the upper bound into RangeTextEditsView, then checks that
 * handleTextChanges reports the range in ascending order and writes the swapped, grouped numbers
 * back into the two fields.
 */
package at.is24.mobile.searchform.ui

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.domain.Range
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RangeTextEditsViewTest {

    @Test
    fun typedBoundsReachTheListenerOrderedAndTheFieldsAreSwapped() {
        // A Material Components theme is applied because Material widgets need its attributes to
        // inflate.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        val view = RangeTextEditsView(context, null)
        var reported: Range? = null
        view.listener = { reported = it }

        view.binding.editFromText.setText("5000")
        view.binding.editToText.setText("1000")
        view.handleTextChanges()

        // 5000 and 1000 arrive as Range(1000.0, 5000.0), lower bound first.
        assertEquals(Range(1000.0, 5000.0), reported)
        // The grouping separator depends on the default locale, so commas are turned into dots
        // before comparing.
        assertEquals("1.000", view.binding.editFromText.text.toString().replace(',', '.'))
        assertEquals("5.000", view.binding.editToText.text.toString().replace(',', '.'))
    }
}
