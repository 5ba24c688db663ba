/*
 * Keeps SearchQuery objects in the search_query table. The query is stored as JSON via
 * SearchQueryTransformer, while id, saved-search fields, hit count, last run time and notification
 * flag sit in their own columns. Writes go through contentValues, and reads go through
 * searchQueryFromCursor, which lays those columns over the parsed JSON. Rows whose JSON cannot be
 * parsed are deleted as they are read.
 */
package at.is24.mobile.android.data.persistence

import android.content.ContentValues
import android.database.Cursor
import at.is24.mobile.common.extensions.asSequence
import at.is24.mobile.domain.persistence.ScoutPersistence
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import com.google.android.gms.internal.ads.zzcpq

class SearchQueryDAOImpl(
    private val persistence: ScoutPersistence,
    private val searchQueryTransformer: SearchQueryTransformer
) : SearchQueryDAO {

    /**
     * Column values override the same fields taken from the JSON. has_notification counts as true
     * for any value above 0, which matches the 1 or 0 that contentValues writes.
     */
    private fun searchQueryFromCursor(cursor: Cursor): SearchQuery? = searchQueryTransformer.jsonToSearchQuery(cursor.getString(cursor.getColumnIndexOrThrow("json_object")))
        ?.copy(
            id = cursor.getInt(cursor.getColumnIndexOrThrow("query_id")),
            savedSearchId = cursor.getString(cursor.getColumnIndexOrThrow("saved_search_id")),
            savedSearchName = cursor.getString(cursor.getColumnIndexOrThrow("name")),
            newHits = cursor.getInt(cursor.getColumnIndexOrThrow("new_hits")),
            lastExecuted = cursor.getLong(cursor.getColumnIndexOrThrow("last_executed")),
            hasNotification = cursor.getInt(cursor.getColumnIndexOrThrow("has_notification")) > 0
        ) ?: run {
        // This branch runs only when jsonToSearchQuery returns null. The row is deleted by its
        // query_id, and the function returns null so mapNotNull skips it.
        Logger.e("this cursor row can not be parsed to a search query -> delete it")
        persistence.delete(
            "search_query",
            "query_id = ?",
            arrayOf(cursor.getInt(cursor.getColumnIndexOrThrow("query_id")).toString())
        )
        null
    }

    override fun deleteSearchQueries(searchQueries: List<SearchQuery>) {
        if (searchQueries.isNotEmpty()) {
            // Ids are quoted as text, so ids 3 and 7 give in ('3','7'); an empty list runs
            // nothing.
            persistence.execPlainSQL("DELETE FROM search_query WHERE query_id in (${searchQueries.joinToString(",") { "'${it.id}'" }})")
        }
    }

    private val SearchQuery.contentValues: ContentValues
        get() = ContentValues(if (id == 0) 8 else 9).apply {
            // omit id for insertion
            if (id > 0) put("query_id", id)
            put("json_object", searchQueryTransformer.searchQueryToJson(this@contentValues))
            put("version", 2)
            put("name", this@contentValues.savedSearchName)
            put("saved_search_id", this@contentValues.savedSearchId)
            put("new_hits", this@contentValues.newHits)
            put("last_executed", this@contentValues.lastExecuted)
            put("has_notification", if (this@contentValues.hasNotification) 1 else 0)
        }

    /**
     * Limit 1 means only the first matching row is parsed. If that row cannot be parsed, it is
     * deleted and null is returned. use closes the cursor, and !! throws if select returns null.
     */
    private fun getSearchQuery(selection: String?, selectionArgs: Array<String>?) = persistence.select(
        "search_query",
        zzcpq.FIELDS,
        selection,
        selectionArgs,
        null,
        "1"
    ).use {
        it!!.asSequence().mapNotNull(::searchQueryFromCursor).firstOrNull()
    }

    /**
     * Returns only saved queries, newest last_executed first. use closes the cursor after toList
     * has read every row.
     */
    override fun loadSavedSearchQueries(): List<SearchQuery> = persistence.select(
        "search_query",
        zzcpq.FIELDS,
        "saved_search_id is not null",
        emptyArray(),
        "last_executed DESC",
        null
    ).use { it!!.asSequence().mapNotNull(::searchQueryFromCursor).toList() }

    /**
     * With id 0 the insert carries no query_id. The row id that insert returns, narrowed to Int,
     * becomes the id of the returned copy.
     */
    override fun storeSearchQuery(searchQuery: SearchQuery) = searchQuery.copy(
        id = persistence.insert("search_query", searchQuery.contentValues).toInt()
    )

    override fun updateSearchQuery(searchQuery: SearchQuery) {
        persistence.replace(
            "search_query",
            searchQuery.contentValues
        )
    }

    override fun loadSearchQueryBySavedId(savedId: String) = getSearchQuery(
        "saved_search_id = ?",
        arrayOf(savedId)
    )

    override fun loadSearchQuery(id: Int) = getSearchQuery("query_id = ?", arrayOf(id.toString()))
}
