/*
 * Tests OfferFragment hosted in a bare AppCompatActivity, with an Application that injects the
 * fragment by hand. The injector sets the fragment's reporter and UserDataRepository. It also
 * gives the fragment a DispatchingAndroidInjector for its child pages, which has a factory only
 * for OfferMyListingsSignedOutFragment. One test checks which tabs and page a logged-out user
 * sees. The other checks that a login made while the screen is paused refreshes the adapter
 * exactly once on resume.
 */
package at.is24.mobile.offer

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutFragment
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutPresenter
import at.is24.mobile.offer.reporting.OfferReporter
import at.is24.mobile.user.User
import at.is24.mobile.user.UserDataRepository
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerFragment_MembersInjector
import javax.inject.Provider
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(AndroidJUnit4::class)
@Config(application = OfferFragmentTest.App::class)
class OfferFragmentTest {

    /**
     * The when matches only OfferFragment, so any other instance is left uninjected.
     */
    class App : Application(), HasAndroidInjector {
        private val reporter = OfferReporter(object : Reporting {
            override fun trackEvent(event: Reporting.Event) = Unit
        })
        /**
         * A java.lang.reflect.Proxy implements OfferNavigator: every method call is answered with
         * null, and nothing else happens.
         */
        private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OfferNavigator::class.java)) { _, _, _ -> null } as OfferNavigator

        override fun androidInjector() = AndroidInjector<Any> { instance ->
            when (instance) {
                is OfferFragment -> {
                    instance.reporter = reporter
                    // The second test later sets a user on this same repository through
                    // fragment.userDataRepository.
                    instance.userDataRepository = UserDataRepository(this)
                    // The pages are injected through their host fragment, as the DI component does.
                    val signedOutPage = AndroidInjector.Factory<OfferMyListingsSignedOutFragment> {
                        // Each signed-out page gets a presenter built on the shared navigator and
                        // reporter.
                        AndroidInjector { page -> page.presenter = OfferMyListingsSignedOutPresenter(navigator, reporter) }
                    }
                    // This sets the fragment's own androidInjector, which its child fragments use
                    // for injection. The class map holds a single entry and the second map is
                    // empty, so a child of any other class finds no factory here.
                    DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newInstance(
                            mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                                OfferMyListingsSignedOutFragment::class.java to Provider { signedOutPage },
                            ),
                            emptyMap(),
                        ),
                    )
                }
            }
        }
    }

    @Test
    fun `a logged-out user sees the signed-out page of the private tab first`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        val fragment = OfferFragment().apply { arguments = Bundle() }
        // commitNow attaches the fragment at once, under the activity's content view.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        // Idling lets the ViewPager create and resume its first page.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, fragment.binding.viewPager.currentItem)
        // The private tab must come first, labelled "My listings", followed by "Expert".
        assertEquals(listOf("My listings", "Expert"), (0 until fragment.binding.tabLayout.tabCount).map { fragment.binding.tabLayout.getTabAt(it)!!.text.toString() })
        // single() fails unless exactly one child page is resumed.
        val page = fragment.childFragmentManager.fragments.single { it.isResumed }
        assertTrue(page is OfferMyListingsSignedOutFragment)
    }

    @Test
    fun `a login made while the screen is paused refreshes the pages on resume`() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup()
        val fragment = OfferFragment().apply { arguments = Bundle() }
        controller.get().supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        shadowOf(Looper.getMainLooper()).idle()
        var refreshes = 0
        // onChanged counts whole-data-set change notifications from the adapter.
        fragment.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { refreshes++ }
        })
        // This test's injector serves no signed-in page, so the pager lays out no page after the refresh.
        fragment.binding.viewPager.visibility = View.GONE

        // The login happens between pause and resume, so only the resume can start the refresh.
        controller.pause()
        fragment.userDataRepository.setUser(User("user@example.com", "sso-1"))
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()

        // A second refresh, or none at all, fails the test.
        assertEquals(1, refreshes)
    }
}
