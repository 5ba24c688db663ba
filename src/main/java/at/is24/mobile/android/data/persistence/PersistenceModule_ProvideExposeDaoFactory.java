/*
 * Creates persistence objects on request, chosen by classId: 0 an ExposeDAOImpl, 1 a
 * LastSearchQueryDAOImpl, 2 a LocalContactDataDAO, and any other value the Room-backed
 * ScoutDatabase. The two provider fields are named for case 0 but carry a different pair of types
 * in each case, so the wiring must match the classId. The database case can succeed at most once,
 * because the static flag in MigratingDatabaseKt rejects every later build.
 */
package at.is24.mobile.android.data.persistence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase$Builder;

import at.is24.mobile.domain.persistence.ExposeParser;
import at.is24.mobile.log.Logger;
import at.is24.mobile.persistence.MigratingDatabaseKt;
import at.is24.mobile.persistence.CreateLegacyTablesCallback;
import at.is24.mobile.persistence.MigrationWithLegacyTables;
import at.is24.mobile.persistence.MigrationsKt;
import at.is24.mobile.persistence.ScoutDatabase;
import at.is24.mobile.persistence.ScoutPersistence;
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer;

import dagger.internal.Factory;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;

public final class PersistenceModule_ProvideExposeDaoFactory implements Factory {
    public final int classId;
    public final PersistenceModule module;
    /**
     * First input: an ExposeParser in case 0, a ScoutPersistence in case 1, and a Context in case
     * 2 and in the default case.
     */
    public final Provider parserProvider;
    /**
     * Second input: a ScoutPersistence in case 0 and a SearchQueryJsonTransformer in case 1 and in
     * the default case; in case 2 the provider object itself is passed on.
     */
    public final Provider scoutPersistenceProvider;

    public PersistenceModule_ProvideExposeDaoFactory(PersistenceModule persistenceModule, Provider parserProvider, Provider scoutPersistenceProvider, int i) {
        this.classId = i;
        this.module = persistenceModule;
        this.parserProvider = parserProvider;
        this.scoutPersistenceProvider = scoutPersistenceProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.classId;
        Provider scoutPersistenceProvider = this.scoutPersistenceProvider;
        Provider parserProvider = this.parserProvider;
        PersistenceModule persistenceModule = this.module;
        switch (i) {
            case 0: {
                ExposeParser parser = (ExposeParser) parserProvider.get();
                ScoutPersistence persistence = (ScoutPersistence) scoutPersistenceProvider.get();
                persistenceModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(parser, "parser");
                LazyKt__LazyKt.checkNotNullParameter(persistence, "scoutPersistence");
                return new ExposeDAOImpl(parser, persistence);
            }
            case 1: {
                ScoutPersistence persistence = (ScoutPersistence) parserProvider.get();
                SearchQueryJsonTransformer transformer = (SearchQueryJsonTransformer) scoutPersistenceProvider.get();
                persistenceModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(persistence, "scoutPersistence");
                LazyKt__LazyKt.checkNotNullParameter(transformer, "searchQueryTransformer");
                return new LastSearchQueryDAOImpl(persistence, transformer);
            }
            case 2: {
                Context context = (Context) parserProvider.get();
                persistenceModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(context, "context");
                // The provider is only null-checked and handed over, so nothing is fetched from it
                // while this DAO is constructed.
                LazyKt__LazyKt.checkNotNullParameter(scoutPersistenceProvider, "profileRepository");
                return new LocalContactDataDAO(context, scoutPersistenceProvider);
            }
            default: {
                Context context = (Context) parserProvider.get();
                SearchQueryJsonTransformer transformer = (SearchQueryJsonTransformer) scoutPersistenceProvider.get();
                persistenceModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(context, "context");
                LazyKt__LazyKt.checkNotNullParameter(transformer, "searchQueryTransformer");
                AtomicBoolean isInstantiated = MigratingDatabaseKt.isInstantiated;
                Logger.i("DB-MIGRATE: DATABASE_VERSION 32700");
                // getAndSet marks the database as built and returns the old value atomically, so
                // concurrent calls cannot both pass. The flag is set before build(), so a later
                // call throws even if the first build failed.
                if (MigratingDatabaseKt.isInstantiated.getAndSet(true)) {
                    throw new IllegalStateException("ScoutDatabase must only be created once");
                }
                RoomDatabase$Builder builder = Room.databaseBuilder(context, ScoutDatabase.class, "ImmoScout24.db");
                builder.typeConverters.add(transformer);
                CreateLegacyTablesCallback callback = new CreateLegacyTablesCallback();
                builder.callbacks.add(callback);
                // The migration collection is turned into an array to fit the varargs
                // addMigrations; the zero-length array only supplies the element type.
                MigrationWithLegacyTables[] migrations = (MigrationWithLegacyTables[]) ((Collection) MigrationsKt.MIGRATIONS)
                        .toArray(new MigrationWithLegacyTables[0]);
                builder.addMigrations(Arrays.copyOf(migrations, migrations.length));
                // With requireMigration on, an upgrade that lacks a migration path fails instead
                // of wiping data, while the next flag lets a downgrade recreate the database and
                // lose its contents.
                builder.requireMigration = true;
                builder.allowDestructiveMigrationOnDowngrade = true;
                return (ScoutDatabase) builder.build();
            }
        }
    }
}
