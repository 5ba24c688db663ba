package at.is24.mobile.nav

import android.os.Bundle
import at.is24.mobile.domain.search.SearchQuery

/**
 * No icon is given, so this is not a top-level route.
 */
data object SearchForm : Route(
    route = "search",
) {
    /**
     * Same "searchquery" name as Resultlist.searchQuery.
     */
    var Bundle.searchQuery: SearchQuery? by bundleExtraOrNull("searchquery")
}
