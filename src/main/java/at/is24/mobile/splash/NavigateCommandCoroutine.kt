/*
 * Sends the given navigation command, then a second command that finishes the current activity
 * with a fade-out.
 */
package at.is24.mobile.splash

import at.is24.mobile.nav.Navigator

class NavigateCommandCoroutine(private val presenter: SplashPresenter, private val navigationCommand: Navigator.Command) {

    fun run() {
        presenter.navigator.navigate(navigationCommand)
        presenter.navigator.navigate(NavigateFinishActivity)
    }
}
