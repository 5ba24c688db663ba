/*
 * Checks that BottomNavigation shows a section prompt as a badge on the matching tab. A
 * NavController holds the home and Saved destinations, and the BottomNavigationView's only menu
 * item uses Saved's destination id. A SectionPromptInteractor reads the prompt from a
 * MutableStateFlow that the test changes. setUpBottomNavigationItems runs in a coroutine on
 * Dispatchers.Main, which Robolectric backs with the main looper, so each idle() lets the latest
 * prompt value reach the badge.
 */
package at.is24.mobile.nav.bottomnavigation

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Menu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptInteractor
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptUseCase
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptUseCase.PromptResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BottomNavigationTest {

    @Navigator.Name("test")
    private class TestNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private class Owner : LifecycleOwner {
        /**
         * The registry lets the test set the lifecycle state by hand.
         */
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun sectionPromptShowsAsBadgeOnItsTabUntilItIsGone() {
        // BottomNavigationView needs a MaterialComponents theme, otherwise creating it fails.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        val navController = NavController(context)
        val navigator = TestNavigator()
        navController.navigatorProvider.addNavigator(navigator)
        val graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        listOf("home", Navigation.Route.Saved.route).forEach { graph.addDestination(navigator.createDestination().apply { route = it }) }
        graph.setStartDestination("home")
        navController.graph = graph
        // The menu item is added under this id, so the badge for the Saved route is looked up on
        // the same id.
        val savedId = graph.findNode(Navigation.Route.Saved.route)!!.id

        val navView = BottomNavigationView(context)
        navView.menu.add(Menu.NONE, savedId, Menu.NONE, "Saved")
        // The flow starts at Numeric(3), so the first badge must show 3.
        val prompt = MutableStateFlow<PromptResult>(PromptResult.Numeric(3))
        val useCase = object : SectionPromptUseCase {
            override fun observeVisibility() = prompt
        }
        val bottomNavigation = BottomNavigation(
            SectionPromptInteractor(
                mapOf(Navigation.Route.Saved.route to useCase),
                BackgroundDispatcherProvider(Dispatchers.Unconfined),
            ),
            BottomNavigationReporter(object : Reporting {
                override fun trackEvent(event: Reporting.Event) = Unit
            }),
        )
        // Setting currentState moves the owner up to STARTED before the setup call gets it.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }

        // launch on Dispatchers.Main posts the coroutine to the main looper, so nothing runs until
        // the idle() below.
        val job = CoroutineScope(Dispatchers.Main).launch {
            bottomNavigation.setUpBottomNavigationItems(navController, owner, navView)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, navView.getBadge(savedId)!!.number)

        // NoPrompt must remove the badge entirely, not just set its number to 0.
        prompt.value = PromptResult.NoPrompt
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(navView.getBadge(savedId))
        // Cancelling stops the coroutine, so it does not outlive the test.
        job.cancel()
    }
}
