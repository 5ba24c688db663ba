/*
 * Renders the signed-out listings fragment in a bare AppCompat activity and checks its step
 * indicators and its login button. A test Application stands in for Dagger: it gives the fragment
 * a presenter wired to a proxy navigator that records login requests and to a reporter that
 * records events. After the click, the test reads both lists back from the application.
 */
package at.is24.mobile.offer.mylistings.signedout

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.offer.OfferNavigator
import at.is24.mobile.offer.controls.OfferStepView.State
import at.is24.mobile.offer.reporting.OfferReporter
import at.is24.mobile.offer.reporting.OfferReportingData
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = OfferMyListingsSignedOutFragmentTest.App::class)
class OfferMyListingsSignedOutFragmentTest {

    /**
     * Named in the Config annotation, so Robolectric creates this as the application and its
     * androidInjector supplies the fragment's presenter.
     */
    class App : Application(), HasAndroidInjector {
        val events = mutableListOf<Reporting.Event>()
        val logins = mutableListOf<Any?>()

        /**
         * Every navigator method returns null, and only navigateToLogin is recorded, by its first
         * argument.
         */
        private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OfferNavigator::class.java)) { _, method, args ->
            if (method.name == "navigateToLogin") logins += args[0]
            null
        } as OfferNavigator

        /**
         * Casts whatever is injected to the signed-out fragment, so injecting any other type
         * through this injector throws a ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { instance ->
            (instance as OfferMyListingsSignedOutFragment).presenter = OfferMyListingsSignedOutPresenter(
                navigator,
                OfferReporter(object : Reporting {
                    override fun trackEvent(event: Reporting.Event) {
                        events += event
                    }
                }),
            )
        }
    }

    @Test
    fun `the signed-out page highlights the first step and its button asks for a login`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        val fragment = OfferMyListingsSignedOutFragment()
        // commitNow attaches the fragment synchronously, so its binding exists right after this
        // line.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }

        with(fragment.binding) {
            // Of the four steps only the first is highlighted.
            assertEquals(listOf(State.HIGHLIGHTED, State.DEFAULT, State.DEFAULT, State.DEFAULT), listOf(step1, step2, step3, step4).map { it.state })
            assertEquals("1", step1.findViewById<android.widget.TextView>(at.is24.android.R.id.offer_bullet_char_view).text.toString())
            button.performClick()
        }

        val app = RuntimeEnvironment.getApplication() as App
        assertEquals(listOf(LoginSource("offer")), app.logins)
        // Events are compared by name only.
        assertEquals(listOf(ReportingEvent.createFor(OfferReportingData.LOGIN_OR_REGISTER).name), app.events.map { it.name })
    }
}
