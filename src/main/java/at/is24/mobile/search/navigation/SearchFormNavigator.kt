package at.is24.mobile.search.navigation

import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery

interface SearchFormNavigator {
    /** Register a callback once. */
    fun registerForActivityResult()

    /** Tell to parent what to do with updated location list */
    fun registerLocationUpdateCallback(callback: (List<Location>) -> Unit)

    /* Navigation actions. */
    fun navigateToLocationSearch(preFilled: List<Location>)
    fun navigateToResultList(searchQuery: SearchQuery)
    /**
     * Unlike the location flow, the result comes back through this per-call callback rather than a
     * registered one.
     */
    fun navigateToAffordabilityCalculator(callback: (Int) -> Unit)
}
