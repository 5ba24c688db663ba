/*
 * Opens the listing map screen through its command from a plain FragmentActivity and checks that
 * the started intent targets ExposeMapActivity. That intent then launches the map activity. Its
 * first content view is expected to be a TextView with street and house number on one line and
 * postcode and city on the next.
 */
package at.is24.mobile.expose.activity.map

import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4

import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.expose.activity.ExposeReferrer

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ExposeMapActivityTest {

    @Test
    fun mapCommandOpensTheMapScreenWithTheListingsAddress() {
        val expose = Expose(RealEstateType.LIVING_ALL).apply {
            put(ExposeCriteria.OBJECT_STREET, "Hauptstrasse")
            put(ExposeCriteria.OBJECT_HOUSE_NUMBER, "5")
            put(ExposeCriteria.OBJECT_POSTCODE, "1010")
            put(ExposeCriteria.OBJECT_CITY, "Wien")
        }
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Children is the referrer passed along; the assertions look only at the address text.
        ExposeMapActivity.MapActivityCommand(expose, ExposeReferrer.Children.INSTANCE).navigateFrom(from)

        // Robolectric records the started intent instead of launching it, so it is read back and
        // passed to a new activity.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(ExposeMapActivity::class.java.name, intent.component!!.className)
        val map = Robolectric.buildActivity(ExposeMapActivity::class.java, intent).setup().get()
        // Takes the first child of the content frame and casts it, so any other view type fails
        // the test here.
        val text = (map.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text
        assertEquals("Hauptstrasse 5\n1010 Wien", text.toString())
    }
}
