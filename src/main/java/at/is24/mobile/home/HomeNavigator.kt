package at.is24.mobile.home

/**
 * Navigation of the home screen as the home fragment, its view model and its sections call it.
 */
interface HomeNavigator : HomeView.Navigation {
  fun openSavedSearches()
}
