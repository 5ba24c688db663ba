/*
 * Implements the Room database with two tables, searchexecution and saved_search, and hands out
 * one lazily created DAO for each. Room calls createOpenHelper to open the file; the nested
 * delegate then creates or drops the tables, validates their columns on open and forwards create,
 * open and destructive-migration events to the registered callbacks. getAutoMigrations supplies
 * the step from 32300 to 32700. Only these two tables are tracked, validated, dropped or cleared
 * here.
 */
package at.is24.mobile.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer;
import at.is24.mobile.persistence.dao.SavedSearchDao;
import at.is24.mobile.persistence.dao.SavedSearchDao_Impl;
import at.is24.mobile.persistence.dao.SearchExecutionDao;
import at.is24.mobile.persistence.dao.SearchExecutionDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database, it consists of all table entities and their data access objects
 */
public final class ScoutDatabase_Impl extends ScoutDatabase {
    /**
     * Volatile, so a DAO published by one thread is seen fully built by others; the getters read
     * it without locking first.
     */
    public volatile SavedSearchDao _savedSearchDao;

    public volatile SearchExecutionDao _searchExecutionDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // With empty shadow and view maps, only the two named tables are watched for changes.
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "searchexecution", "saved_search");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two fixed strings are handed to RoomOpenHelper as schema identity values;
        // createAllTables also writes the first into the master table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(),
                "e1789de5a299bd6c85e7d2c65890b905", "70479b7884b10c2e5fa9189e03ff5c8b");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        // The configured factory builds the actual SQLite helper for the file named in config,
        // with the RoomOpenHelper as its callback.
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        ArrayList _autoMigrations = new ArrayList<>();
        // The target 32700 equals the version given to OpenHelperDelegate, so a database at 32300
        // reaches the current version in this single step.
        _autoMigrations.add(new ScoutDatabase_AutoMigration_32300_32700_Impl(32300, 32700));
        return _autoMigrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        HashSet _specsSet = new HashSet<>();
        return _specsSet;
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SearchExecutionDao.class, Collections.emptyList());
        // SavedSearchDao needs SearchQueryJsonTransformer registered as a type converter;
        // SearchExecutionDao needs none.
        _typeConvertersMap.put(SavedSearchDao.class, Arrays.asList(new Class[]{SearchQueryJsonTransformer.class}));
        return _typeConvertersMap;
    }

    @Override
    public final SavedSearchDao savedSearchDao() {
        // Double-checked locking: the fast path returns an existing DAO without locking; otherwise
        // the null check is repeated under the lock, so two racing threads create only one
        // instance.
        if (_savedSearchDao != null) {
            return _savedSearchDao;
        } else {
            synchronized (this) {
                if (_savedSearchDao == null) {
                    _savedSearchDao = new SavedSearchDao_Impl(this);
                }
                return _savedSearchDao;
            }
        }
    }

    @Override
    public final SearchExecutionDao searchExecutionDao() {
        // Same pattern, sharing the lock on this database object with savedSearchDao.
        if (_searchExecutionDao != null) {
            return _searchExecutionDao;
        } else {
            synchronized (this) {
                if (_searchExecutionDao == null) {
                    _searchExecutionDao = new SearchExecutionDao_Impl(this);
                }
                return _searchExecutionDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if a
            // statement throws, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `searchexecution`");
            _db.execSQL("DELETE FROM `saved_search`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded; without setTransactionSuccessful the
            // transaction rolls back here.
            super.endTransaction();
            // A full WAL checkpoint writes logged pages back into the main file before VACUUM
            // compacts it; the returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Creates, opens and validates the two Room tables; the legacy tables are made by the callback
     * and the migrations.
     */
    private final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate() {
            // 32700 is the schema version this delegate creates and validates.
            super(32700);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // These statements must match the checks in onValidateSchema column for column, or a
            // newly created database fails validation on its first open.
            db.execSQL("CREATE TABLE IF NOT EXISTS `searchexecution` (`savedSearchId` TEXT NOT NULL, `last_execution` TEXT NOT NULL, `last_total_hits` INTEGER, PRIMARY KEY(`savedSearchId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `saved_search` (`savedSearchId` TEXT NOT NULL, `search_query` TEXT NOT NULL, `channels` TEXT NOT NULL, `notification_type` TEXT DEFAULT NULL, PRIMARY KEY(`savedSearchId`))");
            // Creates Room's master table and stores the identity hash there for later opens to
            // compare.
            db.execSQL(RoomMasterTable.CREATE_QUERY);
            db.execSQL(RoomMasterTable.createInsertQuery("e1789de5a299bd6c85e7d2c65890b905"));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // Drops only the two Room tables and leaves other tables in the file in place; each
            // registered callback is then told through onDestructiveMigration.
            db.execSQL("DROP TABLE IF EXISTS `searchexecution`");
            db.execSQL("DROP TABLE IF EXISTS `saved_search`");
            if (mCallbacks != null) {
                for (RoomDatabase.Callback callback : mCallbacks) {
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
                for (RoomDatabase.Callback callback : mCallbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Stores the open database and starts invalidation tracking before the callbacks run,
            // so a callback's onOpen already sees a working tracker.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
                for (RoomDatabase.Callback callback : mCallbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // savedSearchId is non-null TEXT at primary-key position 1; the other columns are
            // outside the key (position 0), and last_total_hits may be null.
            HashMap<String, TableInfo.Column> executionColumns = new HashMap<>(3);
            executionColumns.put("savedSearchId", new TableInfo.Column("savedSearchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            executionColumns.put("last_execution", new TableInfo.Column("last_execution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            executionColumns.put("last_total_hits", new TableInfo.Column("last_total_hits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo executionInfo = new TableInfo("searchexecution", executionColumns, new HashSet<>(0), new HashSet<>(0));
            TableInfo executionExisting = TableInfo.read(db, "searchexecution");
            // Returns on the first mismatch, with the expected and found schemas in the message;
            // saved_search is checked only if this table passes.
            if (!executionInfo.equals(executionExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "searchexecution(SearchExecutionEntity).\n Expected:\n" + executionInfo + "\n Found:\n" + executionExisting);
            }
            HashMap<String, TableInfo.Column> savedColumns = new HashMap<>(4);
            savedColumns.put("savedSearchId", new TableInfo.Column("savedSearchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            savedColumns.put("search_query", new TableInfo.Column("search_query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            savedColumns.put("channels", new TableInfo.Column("channels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // The expected default is the string "NULL", matching DEFAULT NULL in both create
            // statements; a column without that default fails this check.
            savedColumns.put("notification_type", new TableInfo.Column("notification_type", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
            TableInfo savedInfo = new TableInfo("saved_search", savedColumns, new HashSet<>(0), new HashSet<>(0));
            TableInfo savedExisting = TableInfo.read(db, "saved_search");
            if (!savedInfo.equals(savedExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "saved_search(SavedSearchEntity).\n Expected:\n" + savedInfo + "\n Found:\n" + savedExisting);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
