package at.is24.mobile.config

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import dagger.internal.Factory

class ConfigsModule_FirebaseRemoteConfigFactory(
    private val module: ConfigsModule
) : Factory<FirebaseRemoteConfig> {
    override fun get(): FirebaseRemoteConfig {
        return firebaseRemoteConfig(module)
    }

    companion object {
        @JvmStatic
        fun firebaseRemoteConfig(module: ConfigsModule): FirebaseRemoteConfig {
            // The default FirebaseApp must already be initialized, or getInstance throws
            // IllegalStateException.
            val local = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()
            return local
        }
    }
}
