/*
 * Produces five persistence-related objects keyed by classId, each from one provider whose type
 * changes with the case: a ScoutPersistence over the database, a ContactedExposeDAOImpl over that
 * persistence, two Context-based DAOs, and a SearchQueryJsonTransformer. The transformer case
 * copies an injected Moshi's user-added adapter factories into a fresh builder and adds a location
 * adapter. It then hands the new Moshi to the transformer.
 */
package at.is24.mobile.android.data.persistence;

import android.content.Context;

import at.is24.mobile.domain.search.Location$Companion$LocationAdapter;
import at.is24.mobile.networking.json.MoshiJsonIo;
import at.is24.mobile.persistence.ScoutDatabase;
import at.is24.mobile.persistence.ScoutPersistence;
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer;

import com.squareup.moshi.JsonAdapter$Factory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Moshi$Builder;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;

public final class PersistenceModule_ProvideScoutPersistenceFactory implements Factory {
    public final int classId;
    public final PersistenceModule module;
    /**
     * Named for case 0; it supplies a Context in case 1 and in the default case, a
     * ScoutPersistence in case 2 and a Moshi in case 3.
     */
    public final Provider scoutDatabaseProvider;

    public PersistenceModule_ProvideScoutPersistenceFactory(PersistenceModule persistenceModule, Provider provider, int i) {
        this.classId = i;
        this.module = persistenceModule;
        this.scoutDatabaseProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.classId;
        Provider provider = this.scoutDatabaseProvider;
        PersistenceModule persistenceModule = this.module;
        switch (i) {
            case 0: {
                ScoutDatabase database = (ScoutDatabase) provider.get();
                persistenceModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(database, "scoutDatabase");
                return new ScoutPersistence(database);
            }
            case 1: {
                Context context = (Context) provider.get();
                persistenceModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(context, "context");
                return new CountFinanceRequestsSentDaoImpl(context);
            }
            case 2: {
                ScoutPersistence persistence = (ScoutPersistence) provider.get();
                persistenceModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(persistence, "scoutPersistence");
                return new ContactedExposeDAOImpl(persistence);
            }
            case 3: {
                Moshi moshi = (Moshi) provider.get();
                persistenceModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(moshi, "moshi");
                // rebuild the given Moshi: first the factories added in front, then the ones added last
                int index = 0;
                Moshi$Builder builder = new Moshi$Builder(0);
                List factories;
                int lastOffset;
                // Factories at indexes below lastOffset were registered with add(), so re-adding
                // them with add() keeps their order at the front of the new builder.
                while (true) {
                    factories = moshi.factories;
                    lastOffset = moshi.lastOffset;
                    if (index >= lastOffset) {
                        break;
                    }
                    builder.add((JsonAdapter$Factory) factories.get(index));
                    index++;
                }
                // Skips the built-in factories at the tail, which the new Moshi appends itself.
                // For example, 3 front, 2 last and 5 built-in factories give a list of 10,
                // lastOffset 3 and end 10 - 5 = 5, so indexes 3 and 4 are copied here.
                int end = factories.size() - Moshi.BUILT_IN_FACTORIES.size();
                for (; lastOffset < end; lastOffset++) {
                    JsonAdapter$Factory factory = (JsonAdapter$Factory) factories.get(lastOffset);
                    if (factory == null) {
                        throw new IllegalArgumentException("factory == null");
                    }
                    // Appending to the list directly leaves the builder's front-insert position
                    // unchanged, which keeps these behind the location adapter added next.
                    builder.factories.add(factory);
                }
                builder.add(Location$Companion$LocationAdapter.INSTANCE);
                // A separate Moshi is built, so the injected instance never gets the location
                // adapter.
                Moshi searchQueryMoshi = new Moshi(builder);
                return new SearchQueryJsonTransformer(new MoshiJsonIo(searchQueryMoshi), searchQueryMoshi);
            }
            default: {
                Context context = (Context) provider.get();
                persistenceModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(context, "context");
                return new UniqueRequestEmailsDaoImpl(context);
            }
        }
    }
}
