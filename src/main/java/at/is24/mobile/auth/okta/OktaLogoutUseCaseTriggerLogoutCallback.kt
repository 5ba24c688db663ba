/*
 * Builds the sign-out callback that resets local login state whatever the remote result. On
 * success and on error alike it clears the Okta session client, tells the authentication data
 * listener to log out, and then calls onComplete. The caller's completion therefore runs after
 * local state is dropped, whichever way the sign-out ends.
 */
package at.is24.mobile.auth.okta

import at.is24.mobile.log.Logger
import com.okta.oidc.RequestCallback
import com.okta.oidc.util.AuthorizationException

internal fun OktaLogoutUseCase.triggerLogoutCallback(onComplete: () -> Unit): RequestCallback<Int, AuthorizationException> {
    return object : RequestCallback<Int, AuthorizationException> {
        override fun onSuccess(result: Int) {
            Logger.d("signOut success: ${result}")
            authenticationDataRepository.client.sessionClient.clear()
            authenticationDataRepository.authenticationDataListener.logOut()
            onComplete()
        }

        override fun onError(error: String?, exception: AuthorizationException?) {
            Logger.e(exception, "error during logout: $error")
            // the local session is dropped even when the remote sign-out failed
            authenticationDataRepository.client.sessionClient.clear()
            authenticationDataRepository.authenticationDataListener.logOut()
            onComplete()
        }
    }
}
