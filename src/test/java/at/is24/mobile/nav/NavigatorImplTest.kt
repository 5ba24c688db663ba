/*
 * Tests NavigatorImpl against a real NavHostController whose graph holds only the Home and Expose
 * routes, both served by TestNavigator. JUnit builds a new test object for each test, so each test
 * gets a new controller and an empty back stack. The tests check that route arguments reach the
 * back-stack entry, that an unknown route fails, and that a route survives a Parcel round trip.
 */
package at.is24.mobile.nav

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.ExposeReferrer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NavigatorImplTest {
    @Navigator.Name("test")
    private class TestNavigator : Navigator<NavDestination>() {
        /**
         * Its destinations are plain NavDestinations, so navigating to one only updates the back
         * stack.
         */
        override fun createDestination() = NavDestination(this)
    }

    private val navigator = NavigatorImpl().apply {
        controller = NavHostController(ApplicationProvider.getApplicationContext())
        val testNavigator = TestNavigator()
        controller.navigatorProvider.addNavigator(testNavigator)
        // The root graph uses the NavGraphNavigator that the controller's provider already holds.
        controller.graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            listOf(Navigation.Route.Home.route, Navigation.Route.Expose.route).forEach { route ->
                addDestination(testNavigator.createDestination().also { it.route = route })
            }
            // The start destination is set before the graph is assigned to the controller, which
            // needs it to open the graph.
            setStartDestination(Navigation.Route.Home.route)
        }
    }

    @Test
    fun `navigates to the route's destination with path arguments and bundle extras`() {
        // Builds the Expose route with the path argument "42", the referrer and openContact =
        // true.
        navigator.navigate(Navigation.Route.Expose.createRoute(ExposeId("42"), ExposeReferrer.ResultList.INSTANCE, openContact = true))

        val entry = navigator.controller.currentBackStackEntry!!
        assertEquals(Navigation.Route.Expose.route, entry.destination.route)
        assertEquals("42", entry.arguments!!.getString("exposeId"))
        // The extras arrive under keys with the prefix "exposeMain.extra.", next to the "exposeId"
        // path argument.
        assertTrue(entry.arguments!!.getBoolean("exposeMain.extra.openContact"))
        assertEquals(ExposeReferrer.ResultList.INSTANCE, entry.arguments!!.getSerializable("exposeMain.extra.referrer"))
    }

    @Test
    fun `a route missing from the graph fails`() {
        // Feedback has no destination in this graph, and the test requires navigate to throw an
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { navigator.navigate(Navigation.Route.Feedback) }
    }

    @Test
    fun `a top-level route keeps its nav options through a parcel`() {
        val route = Navigation.Route.Expose.createRoute(ExposeId("42"), ExposeReferrer.ResultList.INSTANCE, topLevel = true)
        val parcel = Parcel.obtain()
        // After writing, the Parcel is rewound to position 0, so that reading starts at the data
        // that was written.
        parcel.writeParcelable(route as Parcelable, 0)
        parcel.setDataPosition(0)
        val restored = parcel.readParcelable<Parcelable>(javaClass.classLoader) as Navigation.Route
        parcel.recycle()

        // The top-level nav options live in additionalNavigationRoutes, which must compare equal
        // after the round trip.
        assertEquals(route.additionalNavigationRoutes, restored.additionalNavigationRoutes)
    }
}
