/*
 * Implements the saved-search DAO against RoomDatabase. It binds and reads the four saved_search
 * columns itself: the search query as JSON, the channels as comma-joined text and the notification
 * type as its enum name. Each write runs in its own transaction. clearSavedSearchesAndSetNew wraps
 * the interface's clear-then-insert body in an outer transaction.
 */
package at.is24.mobile.persistence.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import at.is24.mobile.domain.persistence.SavedSearchEntity
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.NotificationType
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer

/**
 * Room's implementation of [SavedSearchDao] (kept by hand: this build runs no annotation processor).
 * The search query is stored as JSON by the SearchQueryJsonTransformer given to the database builder.
 */
class SavedSearchDao_Impl(private val __db: RoomDatabase) : SavedSearchDao {
    /**
     * The converter is looked up on first use. The !! throws if the database was built without a
     * SearchQueryJsonTransformer; createMigratingDatabase registers one with addTypeConverter.
     */
    private val __searchQueryJsonTransformer by lazy { __db.getTypeConverter(SearchQueryJsonTransformer::class.java)!! }

    private val __insertionAdapterOfSavedSearchEntity = object : EntityInsertionAdapter<SavedSearchEntity>(__db) {
        // OR REPLACE overwrites a conflicting row instead of failing the insert.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `saved_search` (`savedSearchId`,`search_query`,`channels`,`notification_type`) VALUES (?,?,?,?)"

        // Bind positions 1 to 4 follow the column order in createQuery.
        override fun bind(statement: SupportSQLiteStatement, entity: SavedSearchEntity) {
            statement.bindString(1, entity.savedSearchId)
            statement.bindString(2, __searchQueryJsonTransformer.searchQueryToJson(entity.searchQuery))
            // Channels are stored as their toString values joined by commas. An empty set stores
            // an empty string.
            statement.bindString(3, entity.channels.joinToString(",") { channel -> channel.toString() })
            val type = entity.notificationType
            // A null notification type is stored as SQL NULL, which loadSavedSearchQueries turns
            // back into null.
            if (type == null) statement.bindNull(4) else statement.bindString(4, type.name)
        }
    }

    /**
     * The DELETE statement is compiled once and shared between calls through acquire and release.
     */
    private val __preparedStmtOfClearSearchQueries = object : SharedSQLiteStatement(__db) {
        override fun createQuery() = "DELETE FROM saved_search"
    }

    override fun loadSavedSearchQueries(): List<SavedSearchEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM saved_search", 0)
        // Throws if called while a suspending transaction is active on this thread.
        __db.assertNotSuspendingTransaction()
        val _cursor = __db.query(_statement, null)
        try {
            // The cursor's row count presizes the list.
            val _result = ArrayList<SavedSearchEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                // JSON that the transformer turns into null fails the whole load with
                // IllegalStateException.
                val searchQuery = __searchQueryJsonTransformer.jsonToSearchQuery(
                    _cursor.getString(_cursor.getColumnIndexOrThrow("search_query"))
                ) ?: throw IllegalStateException("Expected NON-NULL 'SearchQuery', but it was NULL.")
                // Reading reverses the bind. "" splits to [""], which the filter drops, giving an
                // empty set, while "A,B" gives {A, B}. valueOf throws on a name that is not a
                // Channel constant.
                val channels = _cursor.getString(_cursor.getColumnIndexOrThrow("channels"))
                val typeIndex = _cursor.getColumnIndexOrThrow("notification_type")
                _result.add(
                    SavedSearchEntity(
                        _cursor.getString(_cursor.getColumnIndexOrThrow("savedSearchId")),
                        searchQuery,
                        channels.split(",").filter { it.isNotEmpty() }.map { Channel.valueOf(it) }.toSet(),
                        if (_cursor.isNull(typeIndex)) null else NotificationType.valueOf(_cursor.getString(typeIndex)),
                    )
                )
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * acquire hands out the shared statement and release returns it, even if the delete throws.
     */
    override fun clearSearchQueries() {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfClearSearchQueries.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfClearSearchQueries.release(_stmt)
        }
    }

    /**
     * super runs the interface's default body, whose clear and insert each open their own
     * transaction nested in this one. If either throws, setTransactionSuccessful here is skipped,
     * so neither the delete nor the inserts are committed.
     */
    override fun clearSavedSearchesAndSetNew(newSearches: List<SavedSearchEntity>) {
        __db.beginTransaction()
        try {
            super.clearSavedSearchesAndSetNew(newSearches)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun insertAll(newSearches: List<SavedSearchEntity>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // An empty list still commits. If any insert throws, the transaction ends without
            // committing the rows.
            __insertionAdapterOfSavedSearchEntity.insert(newSearches)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
