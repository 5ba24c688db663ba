/*
 * Persists shortlisted exposes (favorites) in the watchlist table and reads the expose_read table.
 * getContentValues turns a ShortlistExpose into a row: ExposeParser serializes the expose into
 * json_object, while the entry id, tags and memo are packed into shortlist_json_object.
 * getFromCursor rebuilds the expose from those columns. loadFavorites leaves out rows in state
 * TO_BE_DELETED and removes rows it cannot parse. loadFavoritesMarkedForDeletion returns only the
 * TO_BE_DELETED rows. Writing a favorite through getContentValues also changes firstExpiredDate on
 * the object passed in.
 */
package at.is24.mobile.android.data.persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteException

import at.is24.mobile.common.extensions.asSequence
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.domain.expose.type.ShortListTagType
import at.is24.mobile.domain.persistence.ExposeParser
import at.is24.mobile.domain.persistence.ScoutPersistenceScheme
import at.is24.mobile.log.Logger
import at.is24.mobile.persistence.ScoutPersistence
import at.is24.mobile.util.getEnumValue

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("detekt.TooManyFunctions")
class ExposeDAOImpl(
    val parser: ExposeParser,
    val persistence: ScoutPersistence,
) {
    /**
     * reads one favorite row, returns null if the row cannot be read
     */
    private fun getFromCursor(cursor: Cursor): ShortlistExpose? {
        // Every failure below lands in the outer catch and yields null. This covers an unknown
        // type name passed to valueOf, a missing column, and the exception thrown for an
        // unparsable row.
        return try {
            val json = cursor.getString(cursor.getColumnIndexOrThrow("json_object"))
            val expose: ShortlistExpose? = if (json != null) {
                try {
                    val jsonObject = JSONObject(json)
                    // When realEstateType is absent or blank, the type is read from searchType
                    // instead. getString throws JSONException if that key is also missing, and the
                    // inner catch turns this into null.
                    var realEstateType: String? = jsonObject.optString("realEstateType", "")
                    if (realEstateType.isNullOrBlank()) {
                        realEstateType = jsonObject.getString("searchType")
                    }
                    ShortlistExpose(RealEstateType.valueOf(realEstateType!!)).also {
                        parser.parseAttributesIntoExpose(jsonObject, it)
                    }
                } catch (e: JSONException) {
                    Logger.e(e, "cannot parse shortlist expose from database")
                    null
                }
            } else {
                null
            }
            // A null expose can come from a null column or from bad JSON. It is turned into an
            // exception so that every unreadable row takes the same log-and-return-null path.
            if (expose == null) {
                throw SQLiteException("could not parse shortlist expose")
            }
            expose.id = cursor.getString(cursor.getColumnIndexOrThrow("uuid"))
            val shortlistIdIndex = cursor.getColumnIndexOrThrow("shortlist_id")
            expose.shortlistEntryId = if (cursor.isNull(shortlistIdIndex)) null else cursor.getString(shortlistIdIndex)
            ExposeParser.parseMetaAttributesIntoShortlistExpose(
                expose,
                cursor.getString(cursor.getColumnIndexOrThrow("shortlist_json_object"))
            )
            val etagIndex = cursor.getColumnIndexOrThrow("etag")
            expose.etag = if (cursor.isNull(etagIndex)) null else cursor.getString(etagIndex)
            expose.firstExpiredDate = cursor.getLong(cursor.getColumnIndexOrThrow("expired"))
            val shortlistEtagIndex = cursor.getColumnIndexOrThrow("shortlist_etag")
            expose.shortlistEntryEtag =
                if (cursor.isNull(shortlistEtagIndex)) null else cursor.getString(shortlistEtagIndex)
            val stateIndex = cursor.getColumnIndexOrThrow("state")
            val stateName = if (cursor.isNull(stateIndex)) null else cursor.getString(stateIndex)
            // If the state column is null or getEnumValue yields null, a warning is logged and the
            // state defaults to ACTIVE. A row is therefore never dropped only because of its
            // state.
            val state = stateName?.let { getEnumValue(ExposePublishingState::class.java, it) }
            if (state == null) {
                Logger.w("unknown RealEstateStateType for favorite with id '${expose.id}'")
            }
            expose.state = state ?: ExposePublishingState.ACTIVE
            expose.createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("created_at"))
            expose
        } catch (e: Exception) {
            Logger.w(e, "could not load favorite from DB")
            null
        }
    }

    /**
     * Builds the full watchlist row for an expose, with version always set to 6. Tags are written
     * in the declaration order of ShortListTagType, and only the tags the expose holds are
     * included.
     */
    fun getContentValues(expose: ShortlistExpose): ContentValues {
        val cv = ContentValues()
        cv.put("uuid", expose.id)
        cv.put("json_object", parser.serializeExposeToJsonObject(expose).toString())
        cv.put("version", 6)
        cv.put("etag", expose.etag)
        cv.put("state", expose.state.name)
        val shortlistValues = JSONObject()
        try {
            shortlistValues.put("id", expose.shortlistEntryId)
            val tags = JSONArray()
            for (tag in ShortListTagType.values()) {
                if (expose.tags.contains(tag)) tags.put(tag.name)
            }
            shortlistValues.put("tags", tags)
            shortlistValues.put("memo", expose.memo)
        } catch (e: JSONException) {
            // After this error, the partly filled shortlistValues is still stored below.
            Logger.e(e, "could not create JSON from object")
        }
        cv.put("shortlist_json_object", shortlistValues.toString())
        cv.put("shortlist_id", expose.shortlistEntryId)
        cv.put("shortlist_etag", expose.shortlistEntryEtag)
        cv.put("created_at", expose.createdAt)
        // ACTIVE resets the expiry to 0 on both the row and the object. Any other state keeps the
        // first time the expose was saved as inactive and stamps the current time only when no
        // date is set yet. Example: an expose first stored inactive at t=1000 keeps expired=1000
        // on later saves until it becomes ACTIVE.
        if (expose.state == ExposePublishingState.ACTIVE) {
            cv.put("expired", 0)
            expose.firstExpiredDate = 0L
        } else {
            var expirationDate = expose.firstExpiredDate
            if (expirationDate == 0L) {
                expose.firstExpiredDate = System.currentTimeMillis()
                expirationDate = expose.firstExpiredDate
            }
            cv.put("expired", expirationDate)
        }
        return cv
    }

    /**
     * Returns pairs of expose uuid and timestamp, newest first, as an immutable list. Both columns
     * must be among READ_FIELDS for getColumnIndex to find them.
     */
    fun loadExposesRead(): PersistentList<Pair<String, Long>> = persistence.select(
        "expose_read",
        ScoutPersistenceScheme.Expose.READ_FIELDS,
        null,
        emptyArray(),
        "timestamp DESC",
        null
    ).use { cursor ->
        cursor!!.asSequence()
            .map { it.getString(it.getColumnIndex("expose_uuid")) to it.getLong(it.getColumnIndex("timestamp")) }
            .toPersistentList()
    }

    fun loadFavorites(): List<ShortlistExpose> {
        // Holds the uuids of unreadable rows. They are filled during the cursor pass and deleted
        // only after the cursor is closed.
        val deletions = mutableListOf<String>()
        val exposes = persistence.select(
            "watchlist",
            ScoutPersistenceScheme.Expose.FIELDS
        ).use { cursor ->
            if (cursor == null) {
                Logger.e("could not load favorites -> cursor is null")
                // The return leaves only the use block. The method then returns an empty list, and
                // since deletions stays empty, nothing is deleted.
                return@use emptyList()
            }
            // The sequence is lazy, so toList has to run inside use while the cursor is still
            // open. Deletions are collected only as that pass runs.
            cursor.asSequence()
                .map { row ->
                    // rows that cannot be read are collected for removal
                    getFromCursor(row).also { expose ->
                        if (expose == null) deletions.add(row.getString(row.getColumnIndexOrThrow("uuid")))
                    }
                }
                .filterNotNull()
                .filter { expose -> expose.state != ExposePublishingState.TO_BE_DELETED }
                .toList()
        }
        if (deletions.isNotEmpty()) {
            Logger.d("deleting ${deletions.size} corrupted favorites")
            try {
                // Each uuid is wrapped in single quotes with any inner quote doubled, so every id
                // stays one SQL string literal. If the delete fails, the error is only logged and
                // the loaded favorites are still returned.
                persistence.execPlainSQL("DELETE FROM `watchlist` WHERE `uuid` IN ("
                                                 + deletions.joinToString(",") { "'${it.replace("'", "''")}'" } + ");")
            } catch (e: Exception) {
                Logger.e(e, "cannot delete corrupted exposes")
            }
        }
        return exposes
    }

    suspend fun updateFavorites(exposes: List<ShortlistExpose>) {
        if (exposes.isEmpty()) return
        // Each expose is updated in turn through updateFavorite, which matches on uuid.
        // storeFavorites instead hands every row to replace.
        exposes.forEach { updateFavorite(it) }
    }

    suspend fun storeFavorites(exposes: List<ShortlistExpose>) {
        if (exposes.isEmpty()) return
        // getContentValues may stamp firstExpiredDate on each expose before its row is written.
        exposes.forEach { persistence.replace("watchlist", getContentValues(it)) }
    }

    /**
     * Selects only rows whose state column equals TO_BE_DELETED. Rows that fail to parse are
     * logged by getFromCursor and skipped here, but they stay in the table.
     */
    fun loadFavoritesMarkedForDeletion(): List<ShortlistExpose> = persistence
        .select("watchlist", ScoutPersistenceScheme.Expose.FIELDS, "state=?", arrayOf(ExposePublishingState.TO_BE_DELETED.name))
        .use { cursor ->
            cursor!!.asSequence()
                .map { getFromCursor(it) }
                .filterNotNull()
                .toList()
        }

    suspend fun deleteFavorites(exposes: List<Expose>) {
        if (exposes.isEmpty()) return
        // Uses the same quoting as loadFavorites, but here an exception from execPlainSQL is
        // passed on to the caller.
        persistence.execPlainSQL("DELETE FROM watchlist WHERE uuid IN (" + exposes.joinToString(",") { "'${it.id.replace("'", "''")}'" } + ");")
    }

    fun updateFavorite(expose: ShortlistExpose) {
        // Rewrites the whole row matching the expose's uuid, including the recomputed expiry
        // fields.
        val contentValues = getContentValues(expose)
        persistence.update("watchlist", contentValues, "uuid = ?", arrayOf(expose.id))
    }
}
