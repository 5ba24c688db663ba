package at.is24.mobile.expose.logic

/**
 * Carries no statistics data; statisticsData keeps the base class null.
 */
public data object INIT : ExposeStatisticsState()
