/*
 * Function object that takes an activity and starts the saved tabs screen on the chosen page
 * inside the SAVED bottom navigation section. It uses the bottom navigation held by the result
 * list coordinator.
 */
package at.is24.mobile.common.navigation.coordinators

import androidx.fragment.app.FragmentActivity
import at.is24.mobile.nav.bottomnavigation.RouterSection
import at.is24.mobile.savedtabs.SavedTabsActivity
import at.is24.mobile.savedtabs.SavedTabsPage

class ResultListSavedTabsNavigation(
    private val coordinator: ResultListCoordinator,
    private val savedTab: SavedTabsPage,
) : (FragmentActivity) -> Unit {

    override fun invoke(fragment: FragmentActivity) {
        coordinator.bottomNavigation.startActivityInSection(
            fragment,
            RouterSection.SAVED,
            SavedTabsActivity.newIntent(fragment, page = savedTab)
        )
    }
}
