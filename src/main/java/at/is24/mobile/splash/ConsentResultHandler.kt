/*
 * Callback for the consent screen: whatever result the user gives, it is logged and the presenter
 * navigates onward.
 */
package at.is24.mobile.splash

import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.consent.ConsentController.UserConsentResult

class ConsentResultHandler(private val presenter: SplashPresenter) : (UserConsentResult) -> Unit {

    override fun invoke(result: UserConsentResult) {
        Logger.d("consentController#showConsentUi Result = $result")
        presenter.navigate()
    }
}
