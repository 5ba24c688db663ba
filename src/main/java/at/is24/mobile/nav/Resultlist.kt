package at.is24.mobile.nav

import android.os.Bundle
import at.is24.android.R
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.resultlist.navigation.ResultListReferrer

data object Resultlist : Route(
    route = "resultlist",
    navigationLabelId = R.string.navigation_search,
    navigationIconResId = R.drawable.brand_ic_search,
    reportingName = "search",
) {
    /**
     * Uses the same "searchquery" name as SearchForm.searchQuery.
     */
    var Bundle.searchQuery: SearchQuery? by bundleExtraOrNull("searchquery")
    var Bundle.referrer: ResultListReferrer? by bundleExtraOrNull("referrer")

    /**
     * A null searchQuery is stored as is. The referrer is always set.
     */
    fun createRoute(searchQuery: SearchQuery?, referrer: ResultListReferrer): Route {
        // Inside bundleSetter the receiver is a Bundle, so the extension setters above write into
        // it.
        return Navigation.createRoute(
            route = this,
            bundleSetter = {
                this.searchQuery = searchQuery
                this.referrer = referrer
            },
        )
    }
}
