/*
 * Dagger factory whose get() returns the default FirebaseRemoteConfig instance from
 * FirebaseRemoteConfig.getInstance().
 */
package at.is24.mobile.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.internal.Factory

class ConfigsModule_FirebaseRemoteConfigFactory(
    private val module: ConfigsModule
) : Factory<FirebaseRemoteConfig> {
    override fun get(): FirebaseRemoteConfig {
        return firebaseRemoteConfig(module)
    }

    companion object {
        /**
         * The static helper lets generated or Java code get the instance without creating a
         * factory object.
         */
        @JvmStatic
        fun firebaseRemoteConfig(module: ConfigsModule): FirebaseRemoteConfig {
            return FirebaseRemoteConfig.getInstance()
        }
    }
}
