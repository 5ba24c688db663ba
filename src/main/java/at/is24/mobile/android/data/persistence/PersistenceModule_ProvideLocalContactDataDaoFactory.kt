/*
 * Builds a new LocalContactDataDAO on each get. The Context is resolved right away, but the
 * ProfileRepository provider itself is handed over, so the repository is not resolved here.
 */
package at.is24.mobile.android.data.persistence

import android.content.Context
import at.is24.mobile.profile.base.ProfileRepository
import dagger.internal.Factory
import javax.inject.Provider

class PersistenceModule_ProvideLocalContactDataDaoFactory(
    val module: PersistenceModule,
    val contextProvider: Provider<Context>,
    val profileRepositoryProvider: Provider<ProfileRepository>
) : Factory<LocalContactDataDAO> {

    override fun get(): LocalContactDataDAO {
        return LocalContactDataDAO(contextProvider.get(), profileRepositoryProvider)
    }
}
