package at.is24.mobile.expose

/**
 * Dagger module of the listing screen. Empty class; the ExposeModule_* factories hold an instance,
 * null-check it and build the screen's bindings from the activity.
 */
class ExposeModule
