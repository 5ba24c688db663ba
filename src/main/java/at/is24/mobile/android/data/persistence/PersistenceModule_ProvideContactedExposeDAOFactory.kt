/*
 * On every get, resolves ScoutPersistence and returns a new ContactedExposeDAOImpl. This
 * ScoutPersistence comes from a different package than the one the sibling factories import.
 */
package at.is24.mobile.android.data.persistence

import at.is24.mobile.persistence.ScoutPersistence
import dagger.internal.Factory
import javax.inject.Provider

class PersistenceModule_ProvideContactedExposeDAOFactory(
    val module: PersistenceModule,
    val scoutPersistenceProvider: Provider<ScoutPersistence>
) : Factory<ContactedExposeDAOImpl> {

    override fun get(): ContactedExposeDAOImpl {
        return ContactedExposeDAOImpl(scoutPersistenceProvider.get())
    }
}
