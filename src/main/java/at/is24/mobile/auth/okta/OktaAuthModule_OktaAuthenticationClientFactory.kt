/*
 * Dagger factory that wraps the provided session client in a new OktaAuthenticationClient on every
 * get call.
 */
package at.is24.mobile.auth.okta

import com.okta.oidc.clients.sessions.SessionClient

import dagger.internal.Factory

import javax.inject.Provider

class OktaAuthModule_OktaAuthenticationClientFactory(
  val module: OktaAuthModule,
  val sessionClientProvider: Provider<SessionClient>,
) : Factory<Any> {

  override fun get(): Any {
    val sessionClient = sessionClientProvider.get()
    return OktaAuthenticationClient(sessionClient)
  }
}
