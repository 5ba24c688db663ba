package at.is24.mobile.home

import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.resultlist.navigation.ResultListReferrer

/**
 * Navigation of the home screen as the home fragment, its view model and its sections call it.
 */
interface HomeNavigator : HomeView.Navigation {
  fun openSavedSearches()

  fun navigateToResults(searchQuery: SearchQuery, referrer: ResultListReferrer)

  fun navigateToFocusedSearchForm()

  fun navigateToInsertion()

  /** Tells why location is needed and offers the system's location settings. */
  fun showChangeLocationSettingsDialog()
}
