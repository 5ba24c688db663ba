package at.is24.mobile.android.data

/**
 * Empty class with no members, constructor parameters or body.
 */
class NoopIdlingInterceptorModule
