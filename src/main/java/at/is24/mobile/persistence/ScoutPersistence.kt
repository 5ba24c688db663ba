/*
 * Wraps the Room database's SQLite handle for raw table operations. Every operation first calls
 * isDatabaseOpen, which lazily opens a writable connection and keeps it in the companion's db, so
 * all instances share one connection. If the connection is not open, replace returns -1, select
 * returns null and the other writes do nothing.
 */
package at.is24.mobile.persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQueryBuilder

class ScoutPersistence(database: ScoutDatabase) {

    private val dbHelper: SupportSQLiteOpenHelper = database.openHelper

    fun isDatabaseOpen(): Boolean {
        // Fast path without locking: an open, writable connection is reused as is.
        if(db != null && (db?.isOpen == true) && (!db?.isReadOnly!!)){
            return true
        }
        synchronized(this) {
            // Reopens only when there is no connection or it was closed. An open read-only
            // connection is kept, so the method still returns true for it.
            if (db == null || db?.isOpen == false) {
                val writableDatabase = dbHelper.writableDatabase
                db = writableDatabase
                if (!db?.isReadOnly!!){
                    // Foreign key enforcement is set per connection, so it is turned on each time
                    // a new writable one is opened.
                    db?.execSQL("PRAGMA foreign_keys = ON;")
                }
            }
            return db?.isOpen == true
        }
    }

    fun replace(table: String?, values: ContentValues): Long {
        validateParameters(table, values)
        return if (isDatabaseOpen()) {
            // CONFLICT_REPLACE removes any row that clashes on a unique key before inserting, so
            // this acts as an upsert and returns the new row id.
            db!!.insert(table!!, SQLiteDatabase.CONFLICT_REPLACE, values)
        } else {
            -1
        }
    }

    fun select(
        table: String?, columns: Array<String>?, where: String? = null, whereArgs: Array<String> = arrayOf(),
        orderBy: String? = null, limit: String? = null
    ): Cursor? {
        return if (isDatabaseOpen()) {
            val builder = SupportSQLiteQueryBuilder.builder(table!!)
            builder.columns(columns)
            if (where != null) {
                builder.selection(where, whereArgs)
            }
            if (orderBy != null) {
                builder.orderBy(orderBy)
            }
            if (limit != null) {
                builder.limit(limit)
            }
            db!!.query(builder.create())
        } else {
            null
        }
    }

    fun execPlainSQL(plainSQL: String) {
        if (isDatabaseOpen()) {
            db!!.execSQL(plainSQL)
        }
    }

    fun update(
        table: String?, values: ContentValues,
        whereClause: String?, whereArgs: Array<String>?
    ) {
        if (isDatabaseOpen()) {
            // CONFLICT_IGNORE skips a row whose update would break a constraint. The count of
            // affected rows is discarded.
            db!!.update(table!!, SQLiteDatabase.CONFLICT_IGNORE, values, whereClause, whereArgs)
        }
    }

    fun delete(table: String?, whereClause: String?, whereArgs: Array<String>?) {
        if (isDatabaseOpen()) {
            db!!.delete(table!!, whereClause, whereArgs)
        }
    }

    companion object {

        var db: SupportSQLiteDatabase? = null

        /**
         * Throws IllegalArgumentException for a null or empty table name, or for values with no
         * entries, before any SQL runs.
         */
        fun validateParameters(table: String?, values: ContentValues) {
            if (TextUtils.isEmpty(table)) {
                throw IllegalArgumentException("table is emtpy")
            }
            if (values.size() < 1) {
                throw IllegalArgumentException("content values empty")
            }
        }
    }

}
