package at.is24.mobile.expose.logic

/**
 * The repository reported no such expose, so nothing is carried.
 */
data object NotFound : ExposeLoadingState()
