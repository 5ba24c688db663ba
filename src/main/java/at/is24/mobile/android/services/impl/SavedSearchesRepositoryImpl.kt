/*
 * Keeps the saved searches and the latest search in two state flows that serve as in-memory caches
 * over the database. A subscriber that is alone on a flow triggers a one-time database load while
 * that cache is still empty. cacheLocalLatestSearch replaces the stored latest-search row, records
 * its saved-search id in shared preferences, and pushes the query to observers. The preference
 * service and DAO are cast to their concrete implementations to reach shared preferences and raw
 * persistence directly.
 */
package at.is24.mobile.android.services.impl

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import at.is24.mobile.android.data.persistence.LastSearchQueryDAO
import at.is24.mobile.android.data.persistence.LastSearchQueryDAOImpl
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.services.PreferencesService
import at.is24.mobile.common.services.SavedSearchesRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.persistence.ScoutDatabase
import at.is24.mobile.persistence.ScoutPersistence

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withContext

class SavedSearchesRepositoryImpl(
    scoutDatabase: ScoutDatabase,
    val latestSearchDao: LastSearchQueryDAO,
    val cuckooClock: CuckooClock,
    val preferencesService: PreferencesService,
    val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : SavedSearchesRepository {

    private val savedSearchDao = scoutDatabase.savedSearchDao()

    /**
     * An empty list doubles as the "not loaded yet" marker, so an empty database result is not
     * emitted, and a later lone subscriber queries again.
     */
    private val savedSearches = MutableStateFlow<List<SearchQuery>>(emptyList())
    private val latestSearch = MutableStateFlow<SearchQuery?>(null)

    /**
     * Milliseconds since the stored sync timestamp; with no stored value, the default of 0 makes
     * the result the current epoch time.
     */
    fun cacheAgeMillis(): Long =
        System.currentTimeMillis() -
            (preferencesService as PreferencesServiceImpl).sharedPreferences
                .getLong("saved_searches_last_sync_timestamp", 0L)

    override fun observeSavedSearches(): Flow<List<SearchQuery>> =
        savedSearches
            .onSubscription {
                Logger.d("observeSavedSearches onSubscription")
                // A count of at most one means this collector is the only subscriber, so
                // concurrent observers do not each trigger a load.
                if (savedSearches.subscriptionCount.value <= 1) {
                    Logger.d("load saved searches initially if no saved searches loaded yet")
                    if (savedSearches.value.isEmpty()) {
                        // The DAO query runs on the background dispatcher rather than on the
                        // collector's context.
                        withContext(backgroundDispatcherProvider.backgroundDispatcher) {
                            val searches = savedSearchDao.loadSavedSearchQueries()
                            if (searches.isNotEmpty()) {
                                Logger.d("observeSavedSearches initial emit: $searches")
                                savedSearches.emit(searches.map { it.searchQuery })
                            }
                        }
                    }
                }
            }

    override suspend fun cacheLocalLatestSearch(query: SearchQuery) {
        (preferencesService as PreferencesServiceImpl).sharedPreferences.edit()
            .putString("is24.preference.last_search_fullfillment_id", query.savedSearchId)
            .apply()

        // Replace the stored latest search with the given query
        val latestSearchDao = this.latestSearchDao as LastSearchQueryDAOImpl
        val persistence = latestSearchDao.persistence
        // Clearing the table first leaves at most the newly inserted row.
        persistence.execPlainSQL("DELETE FROM last_search_query")
        val values = ContentValues(8)
        values.put("json_object", latestSearchDao.searchQueryTransformer.searchQueryToJson(query))
        values.put("version", 2)
        values.put("saved_search_id", query.savedSearchId)
        ScoutPersistence.validateParameters("last_search_query", values)
        if (persistence.isDatabaseOpen()) {
            // When the database is closed no row is written, yet the query is still emitted below.
            ScoutPersistence.db!!.insert("last_search_query", SQLiteDatabase.CONFLICT_IGNORE, values)
        }

        // Observers see the new query at once; a state flow skips the emission if it equals the
        // current value.
        latestSearch.emit(query)
    }

    override fun observeLatestSearch(): Flow<SearchQuery?> =
        latestSearch
            .onSubscription {
                Logger.d("observeLatestSearch onSubscription")
                if (latestSearch.subscriptionCount.value <= 1) {
                    Logger.d("load latest search initially if no latest search loaded yet")
                    // Here null marks "not loaded yet"; this load runs in the collector's context,
                    // unlike the saved-searches load, which switches dispatcher.
                    if (latestSearch.value == null) {
                        val searches = (latestSearchDao as LastSearchQueryDAOImpl).loadLastSearch()
                        if (searches != null) {
                            Logger.d("observeLatestSearch initial emit: $searches")
                            latestSearch.emit(searches)
                        }
                    }
                }
            }
}
