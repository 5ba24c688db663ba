/*
 * Keeps saved searches and the latest search in memory as state flows, backed by the app's SQLite
 * tables and by shared preferences. Reads and writes switch to the background dispatcher, and each
 * in-memory flow is updated after its database work finishes. The observe methods fill their flow
 * from the database only when the first subscriber arrives and nothing is cached yet. After that,
 * the flow changes only when cacheEmitLatestSearch or clearCache write to it. The preference
 * timestamp reports how old the saved-search cache is, and clearCache resets it.
 */
package at.is24.mobile.search.services

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import at.is24.mobile.common.extensions.debounceConsecutive
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import at.is24.mobile.android.data.persistence.LastSearchQueryDAOImpl
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.persistence.SavedSearchEntity
import at.is24.mobile.domain.search.NotificationType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.home.HomeModule
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.log.Logger
import at.is24.mobile.persistence.ScoutDatabase
import at.is24.mobile.persistence.ScoutDatabase_Impl
import at.is24.mobile.persistence.ScoutPersistence
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withContext

class SavedSearchesRepositoryImpl(
    val scoutDatabase: ScoutDatabase,
    val latestSearchDao: LastSearchQueryDAOImpl,
    val cuckooClock: CuckooClock,
    val preferencesService: PreferencesServiceImpl,
    val backgroundDispatcherProvider: BackgroundDispatcherProvider,
){

    /**
     * Created once, when the repository is built, from the database passed in.
     */
    val savedSearchDao = scoutDatabase.savedSearchDao()
    /**
     * In-memory copy of the saved searches; stays empty until a first subscriber triggers a load
     * that finds rows.
     */
    val savedSearches = MutableStateFlow<List<SearchQuery>>(emptyList())
    /**
     * In-memory latest search; null means none has been loaded or emitted yet.
     */
    val latestSearch = MutableStateFlow<SearchQuery?>(null)
    private val SAVED_SEARCHES_LAST_SYNC_TIMITSTAMP =
        "saved_searches_last_sync_timestamp"

    /**
     * A missing timestamp reads as 0, so the age equals the current epoch time and the cache looks
     * very old. With a stored 1_000 and a clock of 61_000, this returns 60_000.
     */
    fun cacheAgeMillis(): Long {
        return System.currentTimeMillis() - preferencesService.sharedPreferences.getLong(SAVED_SEARCHES_LAST_SYNC_TIMITSTAMP, 0)
    }

    /**
     * Emits the latest search query and stores it locally.
     */
    suspend fun cacheEmitLatestSearch(searchQuery: SearchQuery) {
        // The saved search id goes to preferences before the database write, so it is stored even
        // if the write fails.
        preferencesService.sharedPreferences.edit().putString("is24.preference.last_search_fullfillment_id", searchQuery.savedSearchId).apply()
        withContext(backgroundDispatcherProvider.backgroundDispatcher) {
            // replace the stored latest search query
            val persistence = latestSearchDao.persistence
            // The table is emptied first so it holds at most the one row inserted below.
            persistence.execPlainSQL("DELETE FROM last_search_query")
            val values = ContentValues(8)
            values.put("json_object", latestSearchDao.searchQueryTransformer.searchQueryToJson(searchQuery))
            values.put("version", 2)
            values.put("saved_search_id", searchQuery.savedSearchId)
            // Values are checked against the table before the insert.
            ScoutPersistence.validateParameters("last_search_query", values)
            // When the database is closed the insert is skipped, but the preference and the flow
            // are still updated.
            if (persistence.isDatabaseOpen()) {
                ScoutPersistence.db!!.insert("last_search_query", SQLiteDatabase.CONFLICT_IGNORE, values)
            }
        }
        // Set after withContext returns, so collectors see the new query only once the row has
        // been written.
        latestSearch.value = searchQuery
    }

    fun observeSavedSearches(): Flow<List<SearchQuery>> = savedSearches
        .onSubscription {
            Logger.d("observeSavedSearches onSubscription")
            // The current subscriber is already counted here, so a count of 1 means it is the only
            // one.
            if (savedSearches.subscriptionCount.value <= 1) {
                // only for the first active subscriber
                Logger.d("load saved searches initially if no saved searches loaded yet")
                if (savedSearches.value.isEmpty()) {
                    withContext(backgroundDispatcherProvider.backgroundDispatcher) {
                        val allSavedSearchQueries = savedSearchDao.loadSavedSearchQueries()
                        // An empty result leaves the flow as it was, and each later first
                        // subscriber tries the load again.
                        if (allSavedSearchQueries.isNotEmpty()) {
                            Logger.d("observeSavedSearches initial emit: $allSavedSearchQueries")
                            savedSearches.value = allSavedSearchQueries.map { it.searchQuery }
                        }
                    }
                }
            }
        }.debounceConsecutive(100L)

    suspend fun clearCache() {
        withContext(backgroundDispatcherProvider.backgroundDispatcher) {
            savedSearchDao.clearSearchQueries()
            // The flow is emptied together with the table so collectors don't keep showing removed
            // searches.
            savedSearches.value = emptyList()
            // Resetting to 0 makes cacheAgeMillis treat the cache as never synced.
            preferencesService.sharedPreferences.edit().putLong(SAVED_SEARCHES_LAST_SYNC_TIMITSTAMP, 0).apply()
        }
    }

    suspend fun getLatestSearch(): SearchQuery? =
        withContext(backgroundDispatcherProvider.backgroundDispatcher) {
            // Reads the table directly and leaves the latestSearch flow unchanged.
            latestSearchDao.loadLastSearch()
        }

    suspend fun getSavedSearchById(savedSearchId: String?): SearchQuery? =
        withContext(backgroundDispatcherProvider.backgroundDispatcher) {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM saved_search WHERE savedSearchId = ? LIMIT 1", 1)
            // Binding NULL makes the SQL comparison never true, so a null id always yields null.
            if (savedSearchId == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, savedSearchId)
            }
            val settings: RoomDatabase = scoutDatabase
            settings.assertNotSuspendingTransaction()
            val cursor = settings.query(query)
            val entity: SavedSearchEntity? = try {
                val idIndex = getColumnIndexOrThrow(cursor, "savedSearchId")
                val searchQueryIndex = getColumnIndexOrThrow(cursor, "search_query")
                val channelsIndex = getColumnIndexOrThrow(cursor, "channels")
                val notificationTypeIndex = getColumnIndexOrThrow(cursor, "notification_type")
                // No matching row gives a null entity instead of throwing.
                if (cursor.moveToFirst()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                    val json = if (cursor.isNull(searchQueryIndex)) null else cursor.getString(searchQueryIndex)
                    val searchQuery = latestSearchDao.searchQueryTransformer.jsonToSearchQuery(json)
                    val channels = HomeModule.toChannelSet(
                        if (cursor.isNull(channelsIndex)) null else cursor.getString(channelsIndex)
                    )
                    val notificationType = if (cursor.isNull(notificationTypeIndex)) {
                        null
                    } else {
                        // Any stored value other than the two known names throws
                        // IllegalArgumentException.
                        when (val value = cursor.getString(notificationTypeIndex)) {
                            "LATESTSEARCH" -> NotificationType.LATESTSEARCH
                            "FULFILLMENT" -> NotificationType.FULFILLMENT
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
                        }
                    }
                    // A row whose id, query JSON or channels resolve to null throws here instead
                    // of returning null.
                    SavedSearchEntity(id!!, searchQuery!!, channels!!, notificationType)
                } else {
                    null
                }
            } finally {
                // Runs on success and on any exception above, so the cursor and the pooled query
                // are always given back.
                cursor.close()
                query.release()
            }
            entity?.searchQuery
        }

    suspend fun getSavedSearches(): List<SearchQuery> =
        withContext(backgroundDispatcherProvider.backgroundDispatcher) {
            // Reads the table directly without updating the savedSearches flow.
            savedSearchDao.loadSavedSearchQueries().map { it.searchQuery }
        }

    fun observeLatestSearch(): Flow<SearchQuery?> = latestSearch
        .onSubscription {
            Logger.d("observeLatestSearch onSubscription")
            // Only the first subscriber may start the load; later ones just get the current value.
            if (latestSearch.subscriptionCount.value <= 1) {
                Logger.d("load latest search initially if no latest search loaded yet")
                if (latestSearch.value == null) {
                    // This load runs on the background dispatcher, not on the collector's context.
                    val lastSearchQuery = withContext(backgroundDispatcherProvider.backgroundDispatcher) {
                        latestSearchDao.loadLastSearch()
                    }
                    // A null from the DAO keeps the flow at null, so the next first subscriber
                    // loads again.
                    if (lastSearchQuery != null) {
                        Logger.d("observeLatestSearch initial emit: $lastSearchQuery")
                        latestSearch.value = lastSearchQuery
                    }
                }
            }
        }

}
