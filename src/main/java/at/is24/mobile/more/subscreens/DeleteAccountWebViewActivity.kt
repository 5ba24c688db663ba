/*
 * Opens the account-management web page at its delete-account section and checks each redirected
 * URL. A URL containing the configured account-deleted marker starts logout and closes the screen.
 * URLs starting with the app's open prefix are also intercepted.
 */
package at.is24.mobile.more.subscreens

import at.is24.mobile.auth.okta.OktaLogoutUseCase
import at.is24.mobile.log.Logger
import at.is24.mobile.more.MoreSectionConfig
import at.is24.mobile.webview.SimpleWebViewActivity
import com.valmelix.chameleon.Chameleon
import javax.inject.Inject

class DeleteAccountWebViewActivity : SimpleWebViewActivity() {

    @Inject lateinit var logoutUseCase: OktaLogoutUseCase
    @Inject lateinit var chameleon: Chameleon

    override fun getStartUrl() = "https://sso.app.example/account/verwaltung#expandDeleteAccount"

    override fun shouldInterceptRequest(url: String): Boolean {
        Logger.d("redirect to $url")
        // Reaching the configured post-deletion URL means the account is gone, so log out
        if (url.contains(chameleon.get(MoreSectionConfig.ACCOUNT_DELETED_URL_CONTAINS))) {
            Logger.d("detected logout url: $url")
            // finish runs only in the logout callback, so the screen stays open until logout
            // completes.
            logoutUseCase.triggerLogout(this) {
                finish()
            }
            return true
        }

        return url.startsWith("exampleapp://open")
    }
}
