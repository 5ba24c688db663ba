package at.is24.mobile.expose.logic

// user has no access eg. because of missing plan or illegal access token
public data object UNAUTHORIZED : ExposeStatisticsState()
