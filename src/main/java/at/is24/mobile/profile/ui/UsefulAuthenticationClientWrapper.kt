/*
 * Adapts the auth client to the web view's wrapper interface by passing the redirect URL through
 * and returning the client's authentication URL unchanged.
 */
package at.is24.mobile.profile.ui

import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.webview.AuthenticationClientWrapper

class UsefulAuthenticationClientWrapper(private val authenticationClient: OktaAuthenticationClient) : AuthenticationClientWrapper {
    override fun authenticationUrlWithRedirect(redirectUrl: String): String = authenticationClient.authenticationUrlWithRedirect(redirectUrl)
}
