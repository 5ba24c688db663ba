package at.is24.mobile.nav

import android.os.Bundle
import at.is24.android.R

/**
 * The "startPage" argument in the route string matches the bundle name used by startPageIndex.
 */
data object Saved : Route(
    route = "savedtabs?startPage={startPage}",
    navigationLabelId = R.string.navigation_saved,
    navigationIconResId = R.drawable.brand_heart,
    additionalDeeplinkRoutes =
        listOf(
            "shortlist",
            "savedsearch",
            "myprofile/shortlist",
            "myprofile/fulfillments",
        ),
    reportingName = "saved",
) {
    /**
     * Reads as -1 when no start page was stored.
     */
    var Bundle.startPageIndex: Int by bundleExtraOrDefault<Int>(name = "startPage", default = -1)

    fun createRoute(startPage: SavedStartPage?): Route {
        return Navigation.createRoute(
            route = this,
            bundleSetter = {
                startPage?.let { this.startPageIndex = it.index }
            },
        )
    }

    /** The page the saved tabs open with; [index] is stored as the start page index. */
    sealed class SavedStartPage(val index: Int) {
        /**
         * Index 0.
         */
        data object SavedSearches : SavedStartPage(0)

        /**
         * Index 1.
         */
        data object Shortlist : SavedStartPage(1)
    }
}
