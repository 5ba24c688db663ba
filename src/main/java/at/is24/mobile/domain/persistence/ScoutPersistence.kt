/*
 * Wraps one SQLite database whose connection is held in a companion field, opening it lazily and
 * checking it through isDatabaseOpen before each query or write. When the database is unavailable,
 * callers get 0, -1 or null back. The insert and replace helpers first call validateParameters,
 * which throws IllegalArgumentException for a blank table name or empty values, and only then
 * check the connection. DbHelper supplies the schema: onCreate builds all seven tables at once,
 * while onUpgrade replays stepwise migrations keyed on the stored version. Foreign keys are
 * switched on whenever a writable connection is newly obtained.
 */
package at.is24.mobile.domain.persistence

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.text.TextUtils
import android.util.Log
import at.is24.mobile.log.Logger

class ScoutPersistence(context: Context) {
    val dbHelper = DbHelper(context)

    /**
     * Returns the number of rows removed; 0 also covers a database that could not be opened.
     */
    fun delete(table: String?, whereClause: String?, whereArgs: Array<String>?): Int {
        if (isDatabaseOpen()) {
            return db!!.delete(table, whereClause, whereArgs)
        }
        return 0
    }

    /**
     * Returns nothing, so when the database is not open the statement is skipped without any
     * signal.
     */
    fun execPlainSQL(sql: String?) {
        if (isDatabaseOpen()) {
            db!!.execSQL(sql)
        }
    }

    /**
     * Validation runs before the open check, so bad arguments throw even when the database is
     * unavailable; the result is the new row ID, or -1 when closed or when the insert fails.
     */
    fun insert(table: String?, values: ContentValues): Long {
        validateParameters(table, values)
        return if (isDatabaseOpen()) {
            db!!.insert(table, "", values)
        } else {
            -1
        }
    }

    /**
     * Inserts with conflicts ignored; a conflict makes insertWithOnConflict return -1, and the
     * same values are then applied through update with whereClause. Example: an existing key gives
     * -1, the update changes one row, and 1 is returned; a fresh insert returns its row ID, such
     * as 42.
     */
    fun insertOrReplace(table: String?, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Long {
        validateParameters(table, values)
        if (!isDatabaseOpen()) {
            return -1
        }

        val noOfInsertedRow =
            db!!.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE).toInt()

        // when insert failed, we need update
        return (if (noOfInsertedRow == -1) {
            db!!.update(table, values, whereClause, whereArgs)
        } else {
            noOfInsertedRow
        }).toLong()
    }

    // opens the writable database on demand and enables foreign keys on it
    fun isDatabaseOpen(): Boolean {
        // The fast path skips locking when an open, writable handle exists. The second null/open
        // check inside the lock stops two racing threads from both opening a handle. A handle that
        // is open but read-only is kept and reported as open.
        if (db == null || !db!!.isOpen || db!!.isReadOnly) {
            synchronized(this) {
                if (db == null || !db!!.isOpen) {
                    db = dbHelper.writableDatabase
                    if (!db!!.isReadOnly) db!!.execSQL("PRAGMA foreign_keys = ON;")
                }
                return db!!.isOpen
            }
        }
        return true
    }

    /**
     * Uses SQLite REPLACE semantics for a row with the same key, returning the row ID or -1.
     */
    fun replace(table: String?, values: ContentValues): Long {
        validateParameters(table, values)
        return if (isDatabaseOpen()) {
            db!!.replace(table, "", values)
        } else {
            -1
        }
    }

    /**
     * Grouping and having are always passed as null. The caller owns the returned Cursor and must
     * close it; null means the database is unavailable.
     */
    fun select(
        table: String?,
        columns: Array<String>?,
        selection: String? = null,
        selectionArgs: Array<String> = emptyArray(),
        orderBy: String? = null,
        limit: String? = null
    ): Cursor? {
        if (isDatabaseOpen()) {
            return db!!.query(table, columns, selection, selectionArgs, null, null, orderBy, limit)
        }
        return null
    }

    /**
     * Precondition for the insert and replace helpers: table must be non-null and non-empty, and
     * values must hold at least one column.
     */
    fun validateParameters(table: String?, values: ContentValues) {
        require(!TextUtils.isEmpty(table)) { "table is emtpy" }
        require(values.size() >= 1) { "content values empty" }
    }

    /**
     * SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored version is
     * below DATABASE_VERSION, both during the first writableDatabase access.
     */
    inner class DbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

        /**
         * Builds the current schema directly, so a fresh install never runs onUpgrade.
         */
        override fun onCreate(database: SQLiteDatabase) {
            Logger.d("create database")
            database.execSQL("CREATE TABLE IF NOT EXISTS 'watchlist'('uuid' TEXT_WITH_LABEL PRIMARY KEY NOT NULL, 'json_object' TEXT_WITH_LABEL, 'expired' LONG, 'created_at' LONG, 'version' INTEGER NOT NULL, 'etag' TEXT_WITH_LABEL, 'shortlist_id' TEXT_WITH_LABEL, 'state' TEXT_WITH_LABEL, 'shortlist_json_object' TEXT_WITH_LABEL, 'shortlist_etag' TEXT_WITH_LABEL);")
            // Keyed by the watchlist uuid, so each listing has at most one address.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'address' ('expose_uuid' TEXT_WITH_LABEL PRIMARY KEY NOT NULL REFERENCES watchlist(uuid) ON DELETE CASCADE, 'street' TEXT_WITH_LABEL, 'house_nr' TEXT_WITH_LABEL, 'zip' TEXT_WITH_LABEL, 'city' TEXT_WITH_LABEL, 'quarter' TEXT_WITH_LABEL);")
            database.execSQL("CREATE TABLE IF NOT EXISTS 'search_query' ('query_id' INTEGER PRIMARY KEY AUTOINCREMENT, 'json_object' TEXT_WITH_LABEL, 'saved_search_id' TEXT_WITH_LABEL, 'name' TEXT_WITH_LABEL, 'fulfillment' INTEGER, 'new_hits' INTEGER, 'last_executed' LONG, 'version' INTEGER, 'has_notification' INTEGER);")
            database.execSQL("CREATE TABLE IF NOT EXISTS 'expose_read'('expose_uuid' TEXT_WITH_LABEL PRIMARY KEY NOT NULL, 'timestamp' LONG);")
            // The composite key allows one row per listing and contact type.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'expose_contacted' ('expose_uuid' TEXT_WITH_LABEL, 'timestamp' LONG, 'trigger' VARCHAR, 'type' VARCHAR, PRIMARY KEY('expose_uuid', 'type'));")
            database.execSQL("CREATE TABLE IF NOT EXISTS 'children'('parent_id' TEXT_WITH_LABEL PRIMARY KEY NOT NULL, 'saved_at' LONG, 'last_access' LONG, 'children_json_list' TEXT_WITH_LABEL);")
            database.execSQL("CREATE TABLE IF NOT EXISTS 'last_search_query' ('query_id' INTEGER PRIMARY KEY AUTOINCREMENT, 'json_object' TEXT_WITH_LABEL, 'saved_search_id' TEXT_WITH_LABEL, 'name' TEXT_WITH_LABEL, 'fulfillment' INTEGER, 'new_hits' INTEGER, 'last_executed' LONG, 'version' INTEGER, 'has_notification' INTEGER);")
        }

        @SuppressLint("LogNotTimber,LogNotLogger")
        override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            val message = String.format("Upgrading Database from Version %d to %d", oldVersion, newVersion)
            Log.i("Database", message)

            // Each block is checked independently, so an old file runs every later step in order;
            // version 24 skips the first two and runs the 25, 27, 340 and 31300 steps.
            if (oldVersion < 20) {
                database.execSQL("ALTER TABLE watchlist ADD COLUMN state TEXT_WITH_LABEL;")
            }

            if (oldVersion < 24) {
                database.execSQL("ALTER TABLE watchlist ADD COLUMN created_at LONG;")
            }

            if (oldVersion < 25) {
                // Rewrites one filter key inside the stored saved-search JSON text.
                database.execSQL("UPDATE search_query SET json_object = REPLACE(json_object, \"AREA_RANGE_I18N\", \"AREA_RANGE\");")
            }

            if (oldVersion < 27) {
                database.execSQL("CREATE TABLE IF NOT EXISTS 'children'('parent_id' TEXT_WITH_LABEL PRIMARY KEY NOT NULL, 'saved_at' LONG, 'last_access' LONG, 'children_json_list' TEXT_WITH_LABEL);")
            }

            if (oldVersion < 340) {
                database.execSQL("CREATE TABLE IF NOT EXISTS 'expose_contacted' ('expose_uuid' TEXT_WITH_LABEL, 'timestamp' LONG, 'trigger' VARCHAR, 'type' VARCHAR, PRIMARY KEY('expose_uuid', 'type'));")
                // Copies contact times from watchlist columns, keeping the later of the two and
                // labelling the row 'call' whenever a call time is set; INSERT OR IGNORE drops
                // rows that clash on the composite key. Example: last_call 0 and last_mail 500
                // give timestamp 500 and type 'mail'.
                database.execSQL("""INSERT OR IGNORE INTO 'expose_contacted' (`expose_uuid`, `timestamp`, `trigger`, `type`) 
                            SELECT `uuid` as `expose_uuid`, max(`last_call`, `last_mail`) as `timestamp`, null as `trigger`, 
                            CASE WHEN `last_call`!=0 THEN 'call' ELSE 'mail' END AS `type` FROM 'watchlist' WHERE `last_mail` != 0 OR `last_call` != 0""".replace(
                    "\n", ""
                ))
            }

            if (oldVersion < 31300) {
                database.execSQL("CREATE TABLE IF NOT EXISTS 'last_search_query' ('query_id' INTEGER PRIMARY KEY AUTOINCREMENT, 'json_object' TEXT_WITH_LABEL, 'saved_search_id' TEXT_WITH_LABEL, 'name' TEXT_WITH_LABEL, 'fulfillment' INTEGER, 'new_hits' INTEGER, 'last_executed' LONG, 'version' INTEGER, 'has_notification' INTEGER);")
            }
        }
    }

    companion object {

        @JvmField
        var db: SQLiteDatabase? = null
        /**
         * Raising this number makes onUpgrade run on existing installs, where each migration is
         * gated by comparing the old version against fixed thresholds.
         */
        private const val DATABASE_VERSION = 31300
        private const val DATABASE_NAME = "ImmoScout24.db"
    }
}
