/*
 * Loads the child listings of a parent expose, preferring rows cached in the local children table
 * over the API. fetchChildren queries the database on the background dispatcher. A failed, missing
 * or empty cached result makes fetchOnline load from the API and write the result back through
 * saveToDatabase. A cache hit stamps last_access for that parent. Errors are logged and swallowed,
 * so callers get an empty list instead of an exception.
 */
package at.is24.mobile.expose.section.children

import android.content.ContentValues
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.persistence.ScoutPersistenceScheme
import at.is24.mobile.expose.api.ExposeApiClient
import at.is24.mobile.log.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ChildrenRepository(
    private val exposeApiClient: ExposeApiClient,
    private val childrenDatabase: ChildrenDatabase,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

    private val backgroundDispatcher: CoroutineDispatcher = backgroundDispatcherProvider.backgroundDispatcher

    suspend fun fetchChildren(exposeId: String): List<Expose> {
        // A database exception counts as a cache miss, so the online source is still tried.
        val childrenFromDatabase = try {
            withContext(backgroundDispatcher) {
                childrenIfAvailable(exposeId)
            }
        } catch (e: Exception) {
            Logger.e(e, "Could not fetch children from database source")
            null
        }
        // An empty cached list also goes online, so a parent stored without children is refetched
        // on every call.
        return if (childrenFromDatabase.isNullOrEmpty()) {
            fetchOnline(exposeId)
        } else {
            childrenFromDatabase
        }
    }

    private fun childrenIfAvailable(exposeId: String): List<Expose>? {
        val cachedFacts = childrenDatabase.scoutPersistence
            .select("children", ScoutPersistenceScheme.Expose.CHILDREN_FIELDS, "parent_id = ?", arrayOf(exposeId))
            .use { cursor ->
                cursor?.takeIf { it.moveToFirst() }
                    ?.let(childrenDatabase::parseChildren)
                    ?.also { if (it.isNotEmpty()) setLastAccessForParent(exposeId) }
            }

        if (cachedFacts == null) {
            Logger.d("no children for '$exposeId' found in database")
        }
        return cachedFacts
    }

    private suspend fun fetchOnline(exposeId: String): List<Expose> = withContext(backgroundDispatcher) {
        try {
            // A save failure is logged inside saveToDatabase, so the loaded list is still
            // returned.
            exposeApiClient.loadChildren(exposeId).also {
                saveToDatabase(exposeId, it)
            }
        } catch (e: Exception) {
            Logger.e(e, "Could not fetch children from online source")
            emptyList()
        }
    }

    private suspend fun saveToDatabase(exposeId: String, children: List<Expose>) = try {
        withContext(backgroundDispatcher) {
            // the returned Completable is cold, so wait for the insert to actually run
            childrenDatabase.saveToDatabase(exposeId, children).blockingAwait()
        }
    } catch (e: Exception) {
        Logger.e(e, "Could not save children to database")
    }

    private fun setLastAccessForParent(id: String) {
        val values = ContentValues(1)
        values.put("last_access", System.currentTimeMillis())
        childrenDatabase.scoutPersistence.update("children", values, "parent_id = ?", arrayOf(id))
    }
}
