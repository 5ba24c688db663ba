/*
 * Dagger factory that builds a FirebaseConfigProvider from the injected config set, the
 * FirebaseRemoteConfig instance and the activated-experiments repository.
 */
package at.is24.mobile.config

import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.config.abtesting.FirebaseConfigProvider
import at.is24.mobile.offer.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valmelix.chameleon.Config
import dagger.internal.Factory
import javax.inject.Provider

class ConfigsModule_FirebaseConfigProviderFactory(
    private val module: R.styleable,
    private val configsProvider: Provider<Set<Config<Any>>>,
    private val firebaseRemoteConfigProvider: Provider<FirebaseRemoteConfig>,
    private val repositoryProvider: Provider<ActivatedExperimentsRepository>
) : Factory<FirebaseConfigProvider> {
    override fun get(): FirebaseConfigProvider {
        // Each dependency is fetched from its Provider on every get() call, so whether instances
        // are shared depends on how those providers are scoped.
        val configs = configsProvider.get()
        val firebaseRemoteConfig = firebaseRemoteConfigProvider.get()
        val repository = repositoryProvider.get()
        // Arguments reach the constructor in this order: configs, remote config, then repository.
        return FirebaseConfigProvider(configs, firebaseRemoteConfig, repository)
    }
}
