/*
 * A Navigation.Route holding only a route string and an optional icon.
 */
package at.is24.mobile.nav

private data class TestRoute(
    override val route: String,
    override val navigationIcon: Int? = null
) : Navigation.Route()
