/*
 * Builds the Okta web sign-in client each time get is called, reading the context and app version
 * from the injected providers. When the build fingerprint shows a Robolectric run, it returns a
 * no-op client instead, so tests never reach Okta or the keystore.
 */
package at.is24.mobile.auth.okta

import android.content.Context
import android.os.Build

import at.is24.mobile.common.ApplicationVersion

import com.okta.oidc.Okta
import com.okta.oidc.clients.web.WebAuthClient
import com.okta.oidc.storage.SharedPreferenceStorage

import dagger.internal.Factory

import java.util.concurrent.Executors

import javax.inject.Provider

class OktaAuthModule_AuthenticationClientFactory(
  val module: OktaAuthModule,
  val contextProvider: Provider<Context>,
  val appVersionProvider: Provider<ApplicationVersion>,
) : Factory<Any> {

  override fun get(): Any {
    val context = contextProvider.get()
    val appVersion = appVersionProvider.get()
    val client: WebAuthClient = if (Build.FINGERPRINT == "robolectric") {
      DummyNoopWebAuthClient()
    } else {
      Okta.WebAuthBuilder()
        .withConfig(OktaConfig.config)
        .withContext(context)
        .withStorage(SharedPreferenceStorage(context, "is24.preferences.auth"))
        .withCallbackExecutor(Executors.newSingleThreadExecutor())
        .withTabColor(-1)
        // hardware-backed keystore is required outside dev mode
        .setRequireHardwareBackedKeyStore(!appVersion.isDevMode())
        .create()
    }
    return client
  }
}
