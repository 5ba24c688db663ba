/*
 * Immutable value pairing two flags, isReturning and isLoggedIn, with data-class equality and
 * copy.
 */
package at.is24.mobile.home.welcome

data class Greeting(val isReturning: Boolean, val isLoggedIn: Boolean)
