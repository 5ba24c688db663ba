package at.is24.mobile.android.data

/**
 * Dagger module for the HTTP cache binding; holds no state of its own.
 */
class HttpCacheModule
