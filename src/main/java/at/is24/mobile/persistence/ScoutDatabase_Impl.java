package at.is24.mobile.persistence;

import androidx.datastore.core.SimpleActor;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper$Configuration;
import androidx.work.impl.WorkDatabase_Impl$1;

import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer;

import com.usercentrics.sdk.UsercentricsBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database, it consists of all table entities and their data access objects
 */
public final class ScoutDatabase_Impl extends ScoutDatabase {
    /**
     * Volatile lets the lock-free read in the accessors see a fully built DAO.
     */
    public volatile UsercentricsBanner _savedSearchDao;

    public volatile SimpleActor _searchExecutionDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables and no views, and change notifications
        // cover only the two tables listed.
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "searchexecution", "saved_search");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new WorkDatabase_Impl$1(this),
                "e1789de5a299bd6c85e7d2c65890b905", "70479b7884b10c2e5fa9189e03ff5c8b");
        SupportSQLiteOpenHelper$Configuration _sqliteConfig = new SupportSQLiteOpenHelper$Configuration(config.context,
                config.name, _openCallback, false, false);
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        ArrayList _autoMigrations = new ArrayList<>();
        // This is the only automatic step. It applies only to a stored version of 32300 and
        // upgrades it to 32700.
        _autoMigrations.add(new ScoutDatabase_AutoMigration_32300_32700_Impl(32300, 32700));
        return _autoMigrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No automatic migration needs a spec, so the set is empty.
        HashSet _specsSet = new HashSet<>();
        return _specsSet;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SimpleActor.class, Collections.emptyList());
        _typeConvertersMap.put(UsercentricsBanner.class, Arrays.asList(new Class[]{SearchQueryJsonTransformer.class}));
        return _typeConvertersMap;
    }

    @Override
    public final UsercentricsBanner savedSearchDao() {
        // Double-checked locking: once created, the fast path skips the lock. The second check
        // under the lock ensures only one DAO is built per database.
        if (_savedSearchDao != null) {
            return _savedSearchDao;
        } else {
            synchronized (this) {
                if (_savedSearchDao == null) {
                    _savedSearchDao = new UsercentricsBanner(this);
                }
                return _savedSearchDao;
            }
        }
    }

    @Override
    public final SimpleActor searchExecutionDao() {
        // Same pattern as the saved-search accessor, using the same lock on this database.
        if (_searchExecutionDao != null) {
            return _searchExecutionDao;
        } else {
            synchronized (this) {
                if (_searchExecutionDao == null) {
                    _searchExecutionDao = new SimpleActor(this);
                }
                return _searchExecutionDao;
            }
        }
    }
}
