package at.is24.mobile.search.navigation

import androidx.fragment.app.FragmentActivity
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.finance.affordability.AffordabilityFragment
import at.is24.mobile.locationsearch.ui.LocationSearchComposeFragment
import at.is24.mobile.nav.NavOptionsPresets
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.extensions.buildUpon
import at.is24.mobile.resultlist.navigation.ResultListReferrer

/**
 * The search form's navigation from the main activity: the location search and the affordability
 * calculator open as dialogs over the form and hand their result back through a callback; the
 * result list is a destination of the activity's navigation graph.
 */
class SearchFormNavigatorImpl(
    private val navigator: NavigatorImpl,
    private val activity: FragmentActivity,
) : SearchFormNavigator {

    private var locationUpdateCallback: (List<Location>) -> Unit = {}

    /** The location search answers through its selection callback, so no launcher is registered. */
    override fun registerForActivityResult() = Unit

    override fun registerLocationUpdateCallback(callback: (List<Location>) -> Unit) {
        locationUpdateCallback = callback
    }

    override fun navigateToLocationSearch(preFilled: List<Location>) {
        val fragment = LocationSearchComposeFragment.newInstance(preFilled)
        // Read when the selection is finished, so the callback registered last receives it.
        fragment.selectionFinishedCallback = { locations -> locationUpdateCallback(locations) }
        fragment.show(activity.supportFragmentManager, LocationSearchComposeFragment::class.simpleName)
    }

    override fun navigateToResultList(searchQuery: SearchQuery) {
        val route = Navigation.Route.Resultlist.createRoute(searchQuery, ResultListReferrer.SEARCH_FILTER)
        // The form dialog leaves the back stack, so back from the results does not reopen it.
        val options = NavOptionsPresets.DEFAULT.buildUpon {
            popUpTo(Navigation.Route.SearchForm.route) { inclusive = true }
        }
        navigator.navigate(route, options)
    }

    override fun navigateToAffordabilityCalculator(callback: (Int) -> Unit) {
        val fragment = AffordabilityFragment()
        fragment.callback = callback
        fragment.show(activity.supportFragmentManager, AffordabilityFragment::class.simpleName)
    }
}
