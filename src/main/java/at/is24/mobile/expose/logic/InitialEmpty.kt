package at.is24.mobile.expose.logic

/**
 * Initial state with no expose to show and no error.
 */
data object InitialEmpty : ExposeLoadingState()
