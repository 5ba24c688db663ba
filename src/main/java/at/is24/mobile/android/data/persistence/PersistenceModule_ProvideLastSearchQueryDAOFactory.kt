/*
 * Each get resolves both providers and builds a fresh LastSearchQueryDAOImpl from the persistence
 * layer and the SearchQueryTransformer, so two calls return two separate DAO instances.
 */
package at.is24.mobile.android.data.persistence

import at.is24.mobile.domain.persistence.ScoutPersistence
import dagger.internal.Factory
import javax.inject.Provider

class PersistenceModule_ProvideLastSearchQueryDAOFactory(
    val module: PersistenceModule,
    val scoutPersistenceProvider: Provider<ScoutPersistence>,
    val searchQueryTransformerProvider: Provider<SearchQueryTransformer>
) : Factory<LastSearchQueryDAOImpl> {

    override fun get(): LastSearchQueryDAOImpl {
        return LastSearchQueryDAOImpl(scoutPersistenceProvider.get(), searchQueryTransformerProvider.get())
    }
}
