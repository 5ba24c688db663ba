package at.is24.mobile.expose.logic

/**
 * Dispatched when loading fails with anything other than HTTP 401 or 403.
 */
public data object ERROR : ExposeStatisticsState()
