/*
 * Reads back the most recently executed search query from the last_search_query table and turns
 * the stored row into a SearchQuery using the JSON transformer.
 */
package at.is24.mobile.android.data.persistence

import android.database.sqlite.SQLiteException

import at.is24.mobile.common.extensions.asSequence

import at.is24.mobile.domain.persistence.ScoutPersistenceScheme.Expose
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.persistence.ScoutPersistence
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer

class LastSearchQueryDAOImpl(val persistence: ScoutPersistence,
                             val searchQueryTransformer: SearchQueryJsonTransformer) {

    fun loadLastSearch(): SearchQuery? = try {
        // Sorting by last_executed descending with limit 1 leaves only the newest row. use closes
        // the cursor. An empty table, a row the transformer maps to null, or a caught
        // SQLiteException each yield null.
        persistence.select(
            table = "last_search_query",
            columns = Expose.LAST_SEARCH_QUERY_FIELDS,
            where = null,
            whereArgs = emptyArray(),
            orderBy = "last_executed DESC",
            limit = "1"
        ).use {
            it!!.asSequence()
                .mapNotNull(searchQueryTransformer.toSearchQueryTransform())
                .firstOrNull()
        }
    } catch (e: SQLiteException) {
        Logger.facade.e(e, "could not get last search from db")
        null
    }

}
