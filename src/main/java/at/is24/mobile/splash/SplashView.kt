/*
 * Declares the view contract the splash screen's actions call.
 */
package at.is24.mobile.splash

interface SplashView {
    val activity: SplashActivity
    fun triggerNavigationOnResume()
    fun displayTCFLoading(isFirstStart: Boolean)
}
