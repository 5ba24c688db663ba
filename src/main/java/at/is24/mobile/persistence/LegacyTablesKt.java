/*
 * Creates five tables outside Room's entity schema (watchlist, expose_read, expose_contacted,
 * children and last_search_query) with raw SQL. A process-wide AtomicBoolean limits the work to at
 * most one run per process: the first call runs all five statements, and later calls only log and
 * return.
 */
package at.is24.mobile.persistence;

import androidx.sqlite.db.SupportSQLiteDatabase;

import at.is24.mobile.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LegacyTablesKt {
    /**
     * Static, so it is shared by every database object in the process; it starts false and this
     * code only ever switches it to true.
     */
    public static final AtomicBoolean hasCreatedInitialLegacyTables = new AtomicBoolean(false);

    /**
     * Creates the legacy tables if they do not exist yet; runs only once per process.
     */
    public static final void createLegacyTablesIfNotExist(SupportSQLiteDatabase database) {
        // getAndSet reads the old value and stores true in one atomic step, so when two threads
        // call at once only one sees false and creates the tables. The flag is set before any SQL
        // runs, so a call that throws part-way still counts as done and later calls skip.
        if (hasCreatedInitialLegacyTables.getAndSet(true)) {
            Logger.facade.i("DB-MIGRATE: createLegacyTablesIfNotExist already run, skipping", new Object[0]);
            return;
        }

        Logger.facade.i("DB-MIGRATE: run createLegacyTablesIfNotExist to create 'old' tables", new Object[0]);

        // IF NOT EXISTS leaves an existing table and its rows untouched, so running this on a
        // database that already has the tables changes nothing.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS 'watchlist'(" +
                    "'uuid' TEXT_WITH_LABEL PRIMARY KEY NOT NULL, " +
                    "'json_object' TEXT_WITH_LABEL, " +
                    "'expired' LONG, " +
                    "'created_at' LONG, " +
                    "'version' INTEGER NOT NULL, " +
                    "'etag' TEXT_WITH_LABEL, " +
                    "'shortlist_id' TEXT_WITH_LABEL, " +
                    "'state' TEXT_WITH_LABEL, " +
                    "'shortlist_json_object' TEXT_WITH_LABEL, " +
                    "'shortlist_etag' TEXT_WITH_LABEL);"
        );

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS 'expose_read'(" +
                    "'expose_uuid' TEXT_WITH_LABEL PRIMARY KEY NOT NULL, " +
                    "'timestamp' LONG);"
        );

        // Unlike the other tables, this one has a composite primary key, so one expose_uuid can
        // have one row per type.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS 'expose_contacted' (" +
                    "'expose_uuid' TEXT_WITH_LABEL, " +
                    "'timestamp' LONG, " +
                    "'trigger' VARCHAR, " +
                    "'type' VARCHAR, PRIMARY KEY('expose_uuid', 'type'));"
        );

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS 'children'(" +
                    "'parent_id' TEXT_WITH_LABEL PRIMARY KEY NOT NULL, " +
                    "'saved_at' LONG, " +
                    "'last_access' LONG, " +
                    "'children_json_list' TEXT_WITH_LABEL);"
        );

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS 'last_search_query' (" +
                    "'query_id' INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "'json_object' TEXT_WITH_LABEL, " +
                    "'saved_search_id' TEXT_WITH_LABEL, " +
                    "'name' TEXT_WITH_LABEL, " +
                    "'fulfillment' INTEGER, " +
                    "'new_hits' INTEGER, " +
                    "'last_executed' LONG, " +
                    "'version' INTEGER, " +
                    "'has_notification' INTEGER);"
        );
    }
}
