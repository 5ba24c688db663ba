/*
 * Starts login by casting the injected navigator to NavigatingActivity and handing it to
 * LoginUseCase.triggerLogIn with the caller's success callback, unchanged.
 */
package at.is24.mobile.auth.navigation

import at.is24.mobile.auth.LoginUseCase
import at.is24.mobile.common.navigation.login.LoginNavigator
import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.NoNavControllerNavigator

public class SimpleLoginNavigator(private val navigator: NoNavControllerNavigator, private val loginUseCase: LoginUseCase) : LoginNavigator {
  /**
   * The navigator must actually be a NavigatingActivity, or the cast throws ClassCastException.
   */
  override fun navigateToLogin(loginSource: LoginSource, loginSuccessCallback: (Boolean) -> Unit) {
    (navigator as NavigatingActivity).let { activity ->
      loginUseCase.triggerLogIn(activity, loginSuccessCallback)
    }
  }
}
