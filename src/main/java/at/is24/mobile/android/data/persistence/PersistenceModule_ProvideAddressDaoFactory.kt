/*
 * Each get resolves ScoutPersistence from its provider and wraps it in a new AddressDAOImpl,
 * exposed only as the AddressDAO interface.
 */
package at.is24.mobile.android.data.persistence

import at.is24.mobile.domain.persistence.ScoutPersistence
import dagger.internal.Factory
import javax.inject.Provider

class PersistenceModule_ProvideAddressDaoFactory(
    val module: PersistenceModule,
    val scoutPersistenceProvider: Provider<ScoutPersistence>
) : Factory<AddressDAO> {

    override fun get(): AddressDAO {
        return AddressDAOImpl(scoutPersistenceProvider.get())
    }
}
