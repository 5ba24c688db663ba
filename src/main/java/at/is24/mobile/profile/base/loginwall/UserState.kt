/*
 * Three user states: logged out, logged in with or without plus.
 */
package at.is24.mobile.profile.base.loginwall

enum class UserState {
    NOT_LOGGED_IN,
    LOGGED_IN_NO_PLUS,
    LOGGED_IN_WITH_PLUS
}
