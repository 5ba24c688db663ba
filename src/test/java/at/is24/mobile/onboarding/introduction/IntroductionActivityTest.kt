/*
 * Starts the onboarding introduction activity under Robolectric and checks that the welcome page
 * comes first, and that tapping buy moves the pager to page 1 and reports one event. A test
 * Application stands in for Dagger: its injector fills the activity's factory, pager adapter and
 * coordinator, and also its own fragment injector. That fragment injector gives every step page
 * the same factory, so the activity and all step pages share one IntroductionViewModel. Every
 * reporter writes into the application's events list, which the test reads back.
 */
package at.is24.mobile.onboarding.introduction

import android.app.Application
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import at.is24.android.R
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.navigation.coordinators.OnboardingCoordinator
import at.is24.mobile.common.navigation.coordinators.SaveSearchCoordinator
import at.is24.mobile.common.notification.NotificationSettings
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.onboarding.introduction.fragments.IntroductionStepFragment
import at.is24.mobile.onboarding.introduction.fragments.NotificationsStepFragment
import at.is24.mobile.onboarding.introduction.fragments.SearchStepFragment
import at.is24.mobile.onboarding.introduction.fragments.WelcomeStepFragment
import at.is24.mobile.onboarding.reporting.OnboardingReporter
import at.is24.mobile.onboarding.reporting.OnboardingReportingData
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = IntroductionActivityTest.App::class)
class IntroductionActivityTest {

    class App : Application(), HasAndroidInjector {
        val events = mutableListOf<Reporting.Event>()
        /**
         * The onboarding reporter, the save-search coordinator and the screen-view reporter all
         * share this one object, so every event they report ends up in the events list.
         */
        private val reporting = object : Reporting {
            override fun trackEvent(event: Reporting.Event) {
                events += event
            }
        }

        // The first pages ask the search service nothing; a call would fail the test.
        private val searchService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchService::class.java)) { _, method, _ ->
            throw AssertionError("unexpected ${method.name}")
        } as SearchService

        /**
         * Lazy, so the model is built at the first injection, after the Application has its base
         * context for NotificationSettings and the preferences service, and is then reused for
         * every later injection.
         */
        private val factory by lazy {
            // Unconfined runs background work inline on the calling thread.
            val dispatchers = BackgroundDispatcherProvider(Dispatchers.Unconfined)
            val model = IntroductionViewModel(
                OnboardingReporter(reporting),
                searchService,
                NotificationSettings(this),
                SaveSearchCoordinator(searchService, reporting, dispatchers),
                PreferencesServiceImpl(this, object : AppScopeProvider {
                    // MainScope runs on the main dispatcher, which Robolectric drives through the
                    // main looper.
                    override val applicationScope = kotlinx.coroutines.MainScope()
                }, CuckooClock()),
                FirebaseScreenViewReporter(reporting),
                dispatchers,
            )
            // The factory hands out the same model for every request.
            ViewModelFactory { model }
        }

        /**
         * Only IntroductionActivity is handled, and any other instance passes through untouched.
         */
        override fun androidInjector() = AndroidInjector<Any> { instance ->
            when (instance) {
                is IntroductionActivity -> {
                    instance.factory = factory
                    instance.adapter = IntroductionPagerAdapter(instance.supportFragmentManager, instance.lifecycle)
                    instance.onboardingCoordinator = OnboardingCoordinator(NavigatorImpl())
                    // Replacing the activity's own injector is what lets its step fragments be
                    // injected without Dagger components.
                    instance.androidInjector = stepInjector()
                }
            }
        }

        // The activity injects its step pages.
        private fun stepInjector(): DispatchingAndroidInjector<Any> {
            // One provider serves all three step classes; each injection sets the fragment's
            // factory to the shared one, and the cast assumes every mapped class is an
            // IntroductionStepFragment.
            val step = Provider<AndroidInjector.Factory<*>> {
                AndroidInjector.Factory<Any> { AndroidInjector<Any> { (it as IntroductionStepFragment).factory = factory } }
            }
            // The map is keyed by concrete fragment class and the second, string-keyed map is
            // empty, so a step class missing here cannot be injected.
            return DispatchingAndroidInjector_Factory.newInstance(
                mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                    WelcomeStepFragment::class.java to step,
                    SearchStepFragment::class.java to step,
                    NotificationsStepFragment::class.java to step,
                ),
                emptyMap(),
            )
        }
    }

    @Test
    fun `the welcome page shows first and choosing buy moves on to the location step`() {
        val activity = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        // Lets the pager attach its first page before the test reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(0, pager.currentItem)
        val buy = activity.findViewById<TextView>(R.id.button_buy)
        assertEquals(activity.getString(R.string.onboarding_1_button_buy), buy.text.toString())

        buy.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // Page 1 is the location step that follows the welcome page.
        assertEquals(1, pager.currentItem)
        val app = RuntimeEnvironment.getApplication() as App
        // The list must hold exactly the buy event, so nothing else, screen views included, may be
        // reported through the shared Reporting on the way here.
        assertEquals(listOf(OnboardingReportingData.ONBOARDING_WELCOME_BUY), app.events)
    }
}
