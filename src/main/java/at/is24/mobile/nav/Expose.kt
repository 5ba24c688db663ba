package at.is24.mobile.nav

/**
 * Takes the ExposeRoute defaults: route expose_inapp/{exposeId} and key prefix exposeMain.
 */
data object Expose : ExposeRoute()
