/*
 * Stores, reads and prunes one row per saved search in the searchexecution table, recording when
 * the search last ran and its last hit count. Timestamps pass through one LocalDateTimeConverter
 * as strings, both when a row is written and when the delete compares them. The insert and the
 * delete run through CoroutinesRoom.execute inside an explicit transaction, while the lookup runs
 * as a cancellable read. The insert adapter and the shared delete statement are built once per DAO
 * and reused on every call.
 */
package at.is24.mobile.persistence.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import at.is24.mobile.domain.persistence.SearchExecutionEntity
import at.is24.mobile.persistence.converters.LocalDateTimeConverter
import java.time.LocalDateTime
import java.util.concurrent.Callable

/**
 * Room's implementation of [SearchExecutionDao] (kept by hand: this build runs no annotation processor).
 */
class SearchExecutionDao_Impl(private val __db: RoomDatabase) : SearchExecutionDao {
    private val __localDateTimeConverter = LocalDateTimeConverter()

    private val __insertionAdapterOfSearchExecutionEntity = object : EntityInsertionAdapter<SearchExecutionEntity>(__db) {
        // Because of INSERT OR REPLACE, a row that conflicts with the new one is replaced instead
        // of making the insert fail.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `searchexecution` (`savedSearchId`,`last_execution`,`last_total_hits`) VALUES (?,?,?)"

        // Values are bound in the query's column order: the id at 1, the converted timestamp at 2
        // and the hit count at 3. Null values become SQL NULL.
        override fun bind(statement: SupportSQLiteStatement, entity: SearchExecutionEntity) {
            statement.bindString(1, entity.savedSearchId)
            val lastExecution = __localDateTimeConverter.toString(entity.lastExecution)
            if (lastExecution == null) statement.bindNull(2) else statement.bindString(2, lastExecution)
            val lastTotalHits = entity.lastTotalHits
            // The Int hit count is widened because the statement binds only longs, so 42 is bound
            // as 42L.
            if (lastTotalHits == null) statement.bindNull(3) else statement.bindLong(3, lastTotalHits.toLong())
        }
    }

    private val __preparedStmtOfDeleteExecutionsOlderThan = object : SharedSQLiteStatement(__db) {
        // The comparison is on stored strings, so it follows time order only if the converter's
        // text sorts chronologically.
        override fun createQuery() = "DELETE FROM searchexecution WHERE last_execution < ?"
    }

    override suspend fun insertWithTx(searchExecution: SearchExecutionEntity) {
        // Passing true runs the callable on Room's transaction dispatcher.
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfSearchExecutionEntity.insert(searchExecution)
                // The transaction is marked successful only after the insert returns. If the
                // insert throws, endTransaction rolls it back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun findById(savedSearchId: String): SearchExecutionEntity? {
        // The 1 is the number of bind arguments. The pooled query must be released after use,
        // which the finally below does.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM searchexecution WHERE savedSearchId = ? LIMIT 1", 1)
        _statement.bindString(1, savedSearchId)
        val _cancellationSignal = CancellationSignal()
        // On an open database already inside a transaction, Room runs the query inline instead of
        // switching to the query dispatcher.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor = __db.query(_statement, _cancellationSignal)
            try {
                if (_cursor.moveToFirst()) {
                    // If the converter returns null for last_execution, the !! throws instead of
                    // building an entity.
                    SearchExecutionEntity(
                        _cursor.getString(_cursor.getColumnIndexOrThrow("savedSearchId")),
                        __localDateTimeConverter.fromString(_cursor.getString(_cursor.getColumnIndexOrThrow("last_execution")))!!,
                        _cursor.getColumnIndexOrThrow("last_total_hits").let { if (_cursor.isNull(it)) null else _cursor.getInt(it) },
                    )
                } else {
                    // When no row matches the id, the result is null.
                    null
                }
            } finally {
                // The cursor is closed and the statement released even when building the entity
                // throws.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns the number of rows removed, for example 3 when three executions are older than
     * before.
     */
    override suspend fun deleteExecutionsOlderThan(before: LocalDateTime): Int =
        CoroutinesRoom.execute(__db, true, Callable {
            // The shared statement is acquired on each call, and the outer finally releases it
            // even if the transaction fails.
            val _stmt = __preparedStmtOfDeleteExecutionsOlderThan.acquire()
            // Converting before with the same converter used on insert makes both sides of the
            // comparison the same text format. A null result throws here.
            _stmt.bindString(1, __localDateTimeConverter.toString(before)!!)
            try {
                __db.beginTransaction()
                try {
                    val removed = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    removed
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteExecutionsOlderThan.release(_stmt)
            }
        })
}
