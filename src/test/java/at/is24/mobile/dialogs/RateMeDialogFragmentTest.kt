/*
 * Checks which reporting events the rate-me dialog sends for each way it can close. A test
 * Application stands in for the Dagger injector and fills the fragment's fields: a recording
 * Reporting sink plus real preference, version and Chameleon objects. Each show builds a fresh
 * activity, shows the dialog and idles the looper. Every case expects the shown event first and
 * then exactly one closing event.
 */
package at.is24.mobile.dialogs

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.type.ReportingEventType
import at.is24.mobile.coroutines.DefaultAppScopeProvider
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(AndroidJUnit4::class)
@Config(application = RateMeDialogFragmentTest.App::class)
class RateMeDialogFragmentTest {

    class App : Application(), HasAndroidInjector {
        val events = mutableListOf<Reporting.Event>()

        /**
         * Casts every instance to RateMeDialogFragment, so this injector serves only that
         * fragment; any other injected type would throw ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { instance ->
            with(instance as RateMeDialogFragment) {
                reporting = object : Reporting {
                    override fun trackEvent(event: Reporting.Event) { events += event }
                }
                preferencesService = PreferencesServiceImpl(this@App, DefaultAppScopeProvider, CuckooClock())
                appVersion = ApplicationVersionProvider()
                chameleon = Chameleon(NoRepository, emptyList()) { }
            }
        }
    }

    /**
     * Returns the dialog together with the App, so callers can act on the one and read the
     * recorded events of the other.
     */
    private fun show(): Pair<RateMeDialogFragment, App> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = RateMeDialogFragment()
        dialog.show(activity.supportFragmentManager, "rate")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to activity.application as App
    }

    /**
     * Builds each expected event the same way, so the list comparisons rely on ReportingEvent's
     * equality.
     */
    private fun event(type: ReportingEventType) = ReportingEvent.createFor(type)

    @Test
    fun closeButtonReportsCancelOnlyAndPlainDismissReportsDismissed() {
        val (closed, app) = show()
        closed.requireView().findViewById<android.view.View>(R.id.dialog_close).performClick()
        assertEquals(
            listOf(event(ReportingEventType.FEEDBACK_DIALOG_SHOWN), event(ReportingEventType.FEEDBACK_DIALOG_CANCEL_CLICKED)),
            app.events,
        )

        // Events collect on the one App of the test, so they are cleared before the second
        // dialog's events are compared.
        app.events.clear()
        show().first.dismiss()
        assertEquals(
            listOf(event(ReportingEventType.FEEDBACK_DIALOG_SHOWN), event(ReportingEventType.FEEDBACK_DIALOG_DISMISSED)),
            app.events,
        )
    }

    @Test
    fun backOrOutsideTapReportsDismissed() {
        val (dialog, app) = show()
        // Cancelling the dialog is the path a back press or an outside tap takes. Idling lets the
        // cancel and dismiss callbacks run before the check.
        dialog.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(event(ReportingEventType.FEEDBACK_DIALOG_SHOWN), event(ReportingEventType.FEEDBACK_DIALOG_DISMISSED)),
            app.events,
        )
    }
}
