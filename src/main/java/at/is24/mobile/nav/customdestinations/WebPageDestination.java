/*
 * Adds a destination type that carries no state beyond NavDestination; it takes the navigator that
 * handles it.
 */
package at.is24.mobile.nav.customdestinations;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

public final class WebPageDestination extends NavDestination {
    public WebPageDestination(Navigator navigator) {
        super(navigator);
    }
}
