package at.is24.mobile.nav.bottomnavigation

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent

/**
 * Reports taps on the bottom navigation tabs, as the section navigation did: page, "navigation"
 * and the "<tab>_icon_navbar_clicked" label.
 */
class BottomNavigationReporter(private val reporting: Reporting) {

    fun trackTabClicked(currentPage: String, clickedTab: String) {
        reporting.trackEvent(
            ReportingEvent(
                pageTitle = currentPage,
                category = "navigation",
                action = clickedTab.replace("_", "") + "_icon_navbar_clicked",
                label = clickedTab,
            ),
        )
    }
}
