package at.is24.mobile.expose.logic

/**
 * Dispatched before each load starts, after any previous load is cancelled.
 */
public data object LOADING : ExposeStatisticsState()
