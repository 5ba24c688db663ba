package at.is24.mobile.saved.navigation

import at.is24.mobile.expose.navigation.ExposeCardNavigator

/**
 * Adds no members; the navigation calls made on it come from ExposeCardNavigator.
 */
interface SavedNavigator : ExposeCardNavigator
