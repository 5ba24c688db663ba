/*
 * Creates a new SearchQueryTransformer on each get, using a Moshi that can also handle Location
 * values.
 */
package at.is24.mobile.android.data.persistence

import at.is24.mobile.domain.search.Location
import at.is24.mobile.networking.json.MoshiJsonIo
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider

class PersistenceModule_ProvideSearchQueryTransformerFactory(
    val module: PersistenceModule,
    val moshiProvider: Provider<Moshi>
) : Factory<SearchQueryTransformer> {

    override fun get(): SearchQueryTransformer {
        // newBuilder leaves the provided Moshi unchanged. The derived instance with the Location
        // adapter goes to both MoshiJsonIo and the transformer.
        val moshi = moshiProvider.get()
            .newBuilder()
            .add(Location.Companion.LocationAdapter)
            .build()
        return SearchQueryTransformer(MoshiJsonIo(moshi), moshi)
    }
}
