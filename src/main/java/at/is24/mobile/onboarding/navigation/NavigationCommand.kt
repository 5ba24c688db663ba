package at.is24.mobile.onboarding.navigation

import at.is24.mobile.domain.search.SearchQuery

/**
 * Sealed, so an exhaustive when over commands must handle all six cases, and adding one flags
 * every such site at compile time.
 */
sealed class NavigationCommand {
    data object GoHome : NavigationCommand()
    data object OpenNotificationSettings : NavigationCommand()
    data object RequestNotificationPermission : NavigationCommand()
    data class StartLocationSearch(val location: String) : NavigationCommand()
    data class OpenResultList(val searchQuery: SearchQuery) : NavigationCommand()
    data class StartSearch(val searchQuery: SearchQuery) : NavigationCommand()
}
