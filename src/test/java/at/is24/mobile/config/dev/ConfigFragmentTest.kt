/*
 * Checks the config screen's filter. Three configs are bound to a fragment hosted in a real
 * activity, and typing text into the filter box cuts the list down to the configs that match.
 * Chameleon has no repository behind it. The experiments repository is built from the app's own
 * crash reporting and analytics services.
 */
package at.is24.mobile.config.dev

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.reporting.crash.CrashlyticsCrashReporting
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ConfigFragmentTest {
    @Test
    fun `the filter keeps the configs whose key or description holds its text, in any case`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // setup() brings the activity to the resumed state, so the fragment can be added at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ConfigFragment()
        // commitNow creates the fragment's view before bind and the lookups below need it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val experiments = ActivatedExperimentsRepository(app, CrashlyticsCrashReporting(), emptySet(), FirebaseAnalytics.getInstance(app))
        val configs = listOf(ScoutConfig.APP_DISABLED, ScoutConfig.ITERABLE_ENABLED, ScoutConfig.ANDROID_ADS_ENABLED)

        // Three configs are bound, so the list starts with three rows.
        fragment.bind(null, Chameleon(NoRepository, emptyList()) { }, emptySet(), configs, null, experiments)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.chameleon_list)
        assertEquals(3, list.adapter!!.itemCount)

        // "ADS" is in ANDROID_ADS_ENABLED's key and description only.
        fragment.requireView().findViewById<EditText>(R.id.chameleon_filter).setText("ADS")
        // The filter's update runs on the main looper; idling it applies the filter before the
        // rows are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.adapter!!.itemCount)
    }
}
