/*
 * Binds saved-search rows to Room insert statements, with one class serving two tables: classId 0
 * writes saved_search and any other value writes searchexecution. Room compiles the text from
 * createQuery into a statement, and bind fills that statement's parameters for each object. outer
 * supplies the converters. For classId 0 it must be a UsercentricsBanner whose JSON transformer
 * serializes the query; otherwise it is a SimpleActor whose message queue holds the
 * DateTimeFormatter. clearSavedSearchesAndSetNew drives the adapter through acquire, bind,
 * executeInsert and release.
 */
package at.is24.mobile.persistence.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import at.is24.mobile.domain.persistence.SavedSearchEntity
import at.is24.mobile.domain.persistence.SearchExecutionEntity
import at.is24.mobile.domain.search.NotificationType
import at.is24.mobile.persistence.ScoutDatabase_Impl
import com.bumptech.glide.`GlideBuilder$2`
import com.usercentrics.sdk.UsercentricsBanner
import java.time.format.DateTimeFormatter
import androidx.datastore.core.SimpleActor

class SavedSearchInsertionAdapter(
    val outer: Any,
    db: ScoutDatabase_Impl,
    val classId: Int
) : EntityInsertionAdapter<Any>(db) {
    override fun createQuery(): String {
        return when (classId) {
            // With INSERT OR REPLACE, a row that conflicts on a unique key replaces the stored row
            // instead of failing the insert.
            0 -> "INSERT OR REPLACE INTO `saved_search` (`savedSearchId`,`search_query`,`channels`,`notification_type`) VALUES (?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `searchexecution` (`savedSearchId`,`last_execution`,`last_total_hits`) VALUES (?,?,?)"
        }
    }

    override fun bind(statement: SupportSQLiteStatement, o: Any) {
        // Parameter indexes are 1-based and follow the column order in createQuery. o must match
        // the type for classId, or the cast throws ClassCastException.
        when (classId) {
            0 -> {
                val entity = o as SavedSearchEntity
                if (entity.savedSearchId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.savedSearchId)
                }
                val searchQueryToJson =
                    (outer as UsercentricsBanner).__searchQueryJsonTransformer().searchQueryToJson(entity.searchQuery)
                statement.bindString(2, searchQueryToJson)
                val channels = entity.channels
                // All channels go into one text column: channels A and B are stored as "A,B".
                val joinToString = channels.joinToString(
                    ",",
                    transform = { channel -> channel.toString() }
                )
                statement.bindString(3, joinToString)
                if (entity.notificationType == null) {
                    statement.bindNull(4)
                } else {
                    val type = entity.notificationType
                    // Only two constants can be stored. Any other value throws, which aborts this
                    // insert and, inside clearSavedSearchesAndSetNew, rolls back the whole
                    // transaction.
                    val enumResult = when (type) {
                        NotificationType.FULFILLMENT -> "FULFILLMENT"
                        NotificationType.LATESTSEARCH -> "LATESTSEARCH"
                        else -> throw IllegalArgumentException(
                            "Can't convert enum to string, unknown enum value: $type"
                        )
                    }
                    statement.bindString(4, enumResult)
                }
            }
            else -> {
                val entity = o as SearchExecutionEntity
                if (entity.savedSearchId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.savedSearchId)
                }
                val glideBuilder = (outer as SimpleActor<*>).messageQueue as `GlideBuilder$2`
                val date = entity.lastExecution
                var formattedString: String? = null
                if (date != null) {
                    // lastExecution is stored as text in the formatter's pattern, and a null date
                    // binds SQL NULL in column 2.
                    formattedString = date.format(glideBuilder.`val$requestOptions` as DateTimeFormatter)
                }
                if (formattedString == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, formattedString)
                }
                if (entity.lastTotalHits == null) {
                    statement.bindNull(3)
                } else {
                    // Widened to Long because bindLong is the only integer binder on the
                    // statement.
                    statement.bindLong(3, entity.lastTotalHits.toLong())
                }
            }
        }
    }
}
