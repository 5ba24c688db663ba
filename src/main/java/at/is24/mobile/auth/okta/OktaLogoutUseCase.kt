/*
 * Starts an Okta web sign-out from an activity, with completion handled by triggerLogoutCallback,
 * which resets local session state before calling the caller's function. The WebAuthClient is
 * fetched from the provider on each call.
 */
package at.is24.mobile.auth.okta

import androidx.fragment.app.FragmentActivity
import at.is24.mobile.auth.AuthenticationDataRepository
import at.is24.mobile.log.Logger
import com.okta.oidc.clients.web.WebAuthClient
import javax.inject.Provider

public class OktaLogoutUseCase(private val webAuthClient: Provider<WebAuthClient>, val authenticationDataRepository: AuthenticationDataRepository) {
    public fun triggerLogout(activity: FragmentActivity, logoutCompleteCallback: () -> Unit) {
        Logger.d("Triggering logout")
        webAuthClient.get().signOut(activity, triggerLogoutCallback(onComplete = { logoutCompleteCallback() }))
    }
}
