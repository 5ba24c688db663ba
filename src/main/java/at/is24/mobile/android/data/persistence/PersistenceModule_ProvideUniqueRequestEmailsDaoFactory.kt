/*
 * On every get, resolves the Context and returns a new UniqueRequestEmailsDaoImpl built from it;
 * no instance is cached.
 */
package at.is24.mobile.android.data.persistence

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class PersistenceModule_ProvideUniqueRequestEmailsDaoFactory(
    val module: PersistenceModule,
    val contextProvider: Provider<Context>
) : Factory<UniqueRequestEmailsDaoImpl> {

    override fun get(): UniqueRequestEmailsDaoImpl {
        return UniqueRequestEmailsDaoImpl(contextProvider.get())
    }
}
