/*
 * Each get returns a new SearchQueryDAOImpl built from freshly resolved ScoutPersistence and
 * SearchQueryTransformer, typed as the implementation class rather than the SearchQueryDAO
 * interface.
 */
package at.is24.mobile.android.data.persistence

import at.is24.mobile.domain.persistence.ScoutPersistence
import dagger.internal.Factory
import javax.inject.Provider

class PersistenceModule_ProvideSearchQueryDaoFactory(
    val module: PersistenceModule,
    val scoutPersistenceProvider: Provider<ScoutPersistence>,
    val searchQueryTransformerProvider: Provider<SearchQueryTransformer>
) : Factory<SearchQueryDAOImpl> {

    override fun get(): SearchQueryDAOImpl {
        return SearchQueryDAOImpl(scoutPersistenceProvider.get(), searchQueryTransformerProvider.get())
    }
}
