/*
 * Tests the feedback screen under Robolectric with an Application that injects FeedbackActivity by
 * hand. The App's injector sets the activity's chameleon, intent helper, preferences and version
 * fields to fixed objects. install registers a handler for an intent in the shadow package
 * manager, so the activity finds an app for that intent. start builds a new activity each time, so
 * only handlers installed before a start are there when that activity sets itself up.
 */
package at.is24.mobile.more

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.common.services.PreferencesService
import at.is24.mobile.config.ScoutStringConfig
import at.is24.mobile.util.IntentHelper
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = FeedbackActivityTest.App::class)
class FeedbackActivityTest {

    class App : Application(), HasAndroidInjector {
        /**
         * The test reads the support number from this same instance, so the dial intent it
         * registers carries the number the activity was given.
         */
        val chameleon = Chameleon(NoRepository, emptyList()) { }

        override fun androidInjector() = AndroidInjector<Any> { instance ->
            with(instance as FeedbackActivity) {
                chameleon = this@App.chameleon
                intentHelper = IntentHelper(this@App)
                // Every value is null and saving does nothing, so preferences give the screen no
                // data.
                preferencesService = object : PreferencesService {
                    override val pushToken: String? = null
                    override val hashedDeviceIdTrustToken: String? = null
                    override var lastSearchFulfillmentId: String? = null
                    override fun is24DeviceId(): String? = null
                    override fun is24DeviceIdJwt(): String? = null
                    override fun saveHashedDeviceIdTrustToken(hashedDeviceIdTrustToken: String) = Unit
                }
                applicationVersion = object : ApplicationVersion {
                    override fun isDevMode() = false
                    override fun fullName() = "1.0 (1)"
                    override fun name() = "1.0"
                }
            }
        }
    }

    /**
     * Adds a ResolveInfo that points at activity "other.Target" in package "other", so a lookup
     * for this intent finds a handler.
     */
    private fun install(intent: Intent) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "other"; name = "other.Target" }
        })

    /**
     * The theme is set on the created activity before setup() runs onCreate, because the screen's
     * views need a MaterialComponents theme.
     */
    private fun start(): FeedbackActivity = Robolectric.buildActivity(FeedbackActivity::class.java)
        .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        .setup().get()

    @Test
    fun `the call row shows only where a phone app can dial, and rating opens the store`() {
        // No handler is installed yet, so no app can dial and the call row stays GONE.
        assertEquals(View.GONE, start().findViewById<View>(R.id.feedback_call_button).visibility)

        val app = RuntimeEnvironment.getApplication() as App
        // A handler is registered for a dial intent on "tel:" plus the configured support number,
        // and one for viewing the store URL.
        install(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + app.chameleon[ScoutStringConfig.SUPPORT_PHONE_NUMBER])))
        val store = app.getString(R.string.url_market_is24_direct)
        install(Intent(Intent.ACTION_VIEW, Uri.parse(store)))
        // A second activity is started so that its set-up runs with both handlers now installed.
        val activity = start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.feedback_call_button).visibility)

        activity.findViewById<View>(R.id.feedback_rate_app_button).performClick()
        // nextStartedActivity is the intent that the click launched, and its data must be the
        // store URL itself.
        assertEquals(store, shadowOf(activity).nextStartedActivity.data.toString())
    }
}
