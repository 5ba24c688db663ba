/*
 * Checks the push deep-link route builder. An expose target with a string expose_id opens the
 * in-app listing route, and a login target routes to More, carrying a login action for the next
 * screen. Everything else falls back to Home: a non-string id, a missing id and a differently
 * cased target name.
 */
package at.is24.mobile.push.deeplink

import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.nav.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OpenScreenRouteBuilderImplTest {

    private val builder = OpenScreenRouteBuilderImpl()

    @Test
    fun `an expose target opens the listing only with a text id, else home`() {
        val route = builder.getRouteForTarget("expose", mapOf("expose_id" to "4711"))
        assertTrue(route.route, route.route.startsWith("expose_inapp/4711?"))

        // The id 4711 given as an Int instead of a String is not accepted.
        assertEquals(Navigation.Route.Home, builder.getRouteForTarget("expose", mapOf("expose_id" to 4711)))
        assertEquals(Navigation.Route.Home, builder.getRouteForTarget("expose", emptyMap()))
    }

    @Test
    fun `login carries the next screen to more, and unknown targets open home`() {
        val route = builder.getRouteForTarget("login", mapOf("nextscreen_id" to "savedtabs"))
        assertEquals(Navigation.Route.More.route, route.route)
        assertEquals(
            Navigation.Route.More.MoreAction.Login("savedtabs"),
            with(Navigation.Route.More) { route.bundle.moreAction },
        )

        assertEquals(Navigation.Route.Home, builder.getRouteForTarget("Savedtabs", emptyMap()))
    }
}
