package at.is24.mobile.sync

import at.is24.mobile.auth.okta.OktaAuthenticationClient

/**
 * Sets the injected field of [AuthTokenRefreshWorker], which WorkManager creates without injection.
 */
object AuthTokenRefreshWorker_MembersInjector {
    @JvmStatic
    fun injectAuthClient(instance: AuthTokenRefreshWorker, authClient: OktaAuthenticationClient) {
        instance.authClient = authClient
    }
}
