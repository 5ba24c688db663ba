/*
 * The login wall's view state, either Default or Dismiss, carrying no data.
 */
package at.is24.mobile.profile.loginwall

sealed class LoginWallViewState {
    data object Default : LoginWallViewState()

    data object Dismiss : LoginWallViewState()
}
