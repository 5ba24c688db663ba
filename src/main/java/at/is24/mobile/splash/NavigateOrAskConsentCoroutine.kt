/*
 * Shows the consent screen on the view's activity, and navigation continues once the handler
 * receives a result.
 */
package at.is24.mobile.splash

class NavigateOrAskConsentCoroutine(
    private val presenter: SplashPresenter,
    private val view: SplashView,
) {

    fun run() {
        presenter.consentController.showConsentUi(view.activity, ConsentResultHandler(presenter))
    }

}
