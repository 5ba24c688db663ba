/*
 * Opens the app's Room database through createMigratingDatabase against a real SQLite file and
 * checks three things. A legacy database is migrated with its rows kept, search executions are
 * stored, replaced and expired, and saved searches are replaced as a batch, with query and
 * channels round-tripping through the JSON transformer. Each test clears two process-wide flags
 * before opening, and the After hook closes the database and deletes its file, so no test sees
 * another test's data.
 */
package at.is24.mobile.persistence

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.domain.GeoCoordinates
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.persistence.SavedSearchEntity
import at.is24.mobile.domain.persistence.SearchExecutionEntity
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer
import at.is24.mobile.networking.json.MoshiFactory
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ScoutDatabaseTest {
  private val context: Context = ApplicationProvider.getApplicationContext()
  /**
   * Kept so that close can release whichever database the test opened; it stays null when a test
   * fails before opening one.
   */
  private var database: ScoutDatabase? = null

  private fun open(): ScoutDatabase {
    // These flags live for the whole process, so they are cleared before every open; otherwise
    // state left by an earlier test would carry into this one.
    isInstantiated.set(false)
    LegacyTablesKt.hasCreatedInitialLegacyTables.set(false)
    return createMigratingDatabase(context, TRANSFORMER).also { database = it }
  }

  @After fun close() {
    database?.close()
    // Deleting the file gives the next test an empty start, which the legacy migration test
    // depends on.
    context.deleteDatabase("ImmoScout24.db")
  }

  @Test fun migratesLegacyDatabaseKeepingItsRows() {
    // a database left by the pre-Room helper at schema 31300
    SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ImmoScout24.db").apply { parentFile!!.mkdirs() }, null).use {
      it.execSQL("CREATE TABLE 'expose_read'('expose_uuid' TEXT PRIMARY KEY NOT NULL, 'timestamp' LONG)")
      it.execSQL("INSERT INTO expose_read VALUES ('42', 7)")
      // The SQLite user version set here is what the opener reads as the stored schema version.
      it.version = 31300
    }
    val db = open()
    val persistence = ScoutPersistence(db)
    // The one row inserted before opening must survive the migration.
    persistence.select("expose_read", arrayOf("expose_uuid"))!!.use { assertEquals(1, it.count) }
    // tables of both migration steps and the legacy tables are there
    persistence.replace("saved_search", ContentValues().apply {
      put("savedSearchId", "s"); put("search_query", "{}"); put("channels", "")
    })
    persistence.replace("searchexecution", ContentValues().apply { put("savedSearchId", "s"); put("last_execution", "x") })
    persistence.replace("watchlist", ContentValues().apply { put("uuid", "1"); put("version", 1) })
    // After the migration the stored version is 32700.
    assertEquals(32700, db.openHelper.readableDatabase.version)
  }

  @Test fun storesFindsAndExpiresSearchExecutions() = runBlocking {
    val dao = open().searchExecutionDao()
    val now = LocalDateTime.of(2024, 5, 1, 12, 0)
    dao.insertWithTx(SearchExecutionEntity("old", now.minusDays(40), 3))
    dao.insertWithTx(SearchExecutionEntity("new", now.minusDays(1), null))
    // A second insert under the id new leaves findById returning the latest row, the one with
    // count 9.
    dao.insertWithTx(SearchExecutionEntity("new", now, 9))

    assertEquals(SearchExecutionEntity("new", now, 9), dao.findById("new"))
    // With the cutoff 30 days back, only the row from 40 days back is older, so exactly one row is
    // deleted.
    assertEquals(1, dao.deleteExecutionsOlderThan(now.minusDays(30)))
    assertNull(dao.findById("old"))
    assertNull(dao.findById("missing"))
  }

  @Test fun replacesSavedSearchesInOneGoKeepingQueryAndChannels() = runBlocking(Dispatchers.IO) {
    val dao = open().savedSearchDao()
    val query = SearchQuery().copy(
      realEstateType = RealEstateType.HOUSE,
      transferType = TransferType.RENT,
      priceRange = Range(500.0, null),
      locations = GeoHierarchies(listOf(Location("1040", "1040 Wien", Location.Type.postcode))),
      savedSearchId = "s1",
      activeChannels = setOf(Channel.PUSH, Channel.EMAIL),
    )
    // The radius is put in after the copy, so this also checks that criteria stored by put survive
    // the JSON round trip.
    query.put(SearchCriteria.RADIUS, GeoCoordinates(48.2, 16.37, 5.0))
    // The first call stores a search with id old; the second call must remove it, since single()
    // below fails if two rows remain.
    dao.clearSavedSearchesAndSetNew(listOf(SavedSearchEntity.fromSearchQuery(SearchQuery().copy(savedSearchId = "old"))!!))
    dao.clearSavedSearchesAndSetNew(listOf(SavedSearchEntity.fromSearchQuery(query)!!))

    val stored = dao.loadSavedSearchQueries().single()
    assertEquals(setOf(Channel.PUSH, Channel.EMAIL), stored.channels)
    // Whole-query equality also covers the house type, the rent transfer type, the open-ended
    // price range and the saved search id.
    assertEquals(query, stored.searchQuery)
    assertEquals(query.locations, stored.searchQuery.locations)
    assertEquals(GeoCoordinates(48.2, 16.37, 5.0), stored.searchQuery[SearchCriteria.RADIUS])
  }

  private companion object {
    /**
     * The transformer that turns SearchQuery into JSON and back for the database is built on a
     * Moshi instance made with the Location adapter.
     */
    val TRANSFORMER = SearchQueryJsonTransformer(MoshiFactory.createDefaultMoshiInstance(Location.Companion.LocationAdapter))
  }
}
