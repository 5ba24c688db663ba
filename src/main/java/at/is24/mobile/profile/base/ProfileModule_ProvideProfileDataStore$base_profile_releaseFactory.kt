/*
 * Creates the profile Preferences DataStore, stored in the file "profile" in the app's files
 * directory. It runs on an IO scope with a SupervisorJob and an error logger.
 */
package at.is24.mobile.profile.base

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import at.is24.mobile.common.extensions.withErrorLogger
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class `ProfileModule_ProvideProfileDataStore$base_profile_releaseFactory`(
    private val module: ProfileModule,
    private val contextProvider: Provider<Context>
) : Factory<DataStore<Preferences>> {

    override fun get(): DataStore<Preferences> {
        // Uses the application context, so the store does not hold on to the caller's context.
        val applicationContext = contextProvider.get().applicationContext
        // With a SupervisorJob, one failed child coroutine does not cancel the scope that the
        // store runs on.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            .withErrorLogger("Error in Profile DataStore")
        // Each call creates a new store on the same file, and DataStore allows only one active
        // instance per file in a process.
        return PreferenceDataStoreFactory.create(scope = scope) {
            applicationContext.preferencesDataStoreFile("profile")
        }
    }
}
