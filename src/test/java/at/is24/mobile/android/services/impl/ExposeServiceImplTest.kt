/*
 * Runs ExposeServiceImpl against a real migrated database, with in-memory fakes for the listing
 * and shortlist APIs. Saving a listing as a favorite must add its id to the fake shortlist, store
 * the fetched listing in the DAO, report one event and make isFavorite true. Deleting it must
 * empty the shortlist and the stored favorites again. Any API call the flow should not make throws
 * through error.
 */
package at.is24.mobile.android.services.impl

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.api.shortlist.ShortlistApi
import at.is24.mobile.android.api.shortlist.ShortlistApiClient
import at.is24.mobile.android.data.persistence.ContactedExposeDAOImpl
import at.is24.mobile.android.data.persistence.ExposeDAOImpl
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.api.ExposeApi
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.persistence.ExposeParser
import at.is24.mobile.domain.search.Location
import at.is24.mobile.expose.api.ExposeApiClient
import at.is24.mobile.expose.api.ExposeStatisticsApi
import at.is24.mobile.expose.data.ExposeRepositoryImpl
import at.is24.mobile.expose.reporting.BaseExposeReportingData
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.persistence.LegacyTablesKt
import at.is24.mobile.persistence.ScoutPersistence
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer
import at.is24.mobile.persistence.createMigratingDatabase
import at.is24.mobile.persistence.isInstantiated
import at.is24.mobile.user.UserDataRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Response

@RunWith(AndroidJUnit4::class)
class ExposeServiceImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private val listingApi = object : ExposeApi {
        // Returns an apartment with the requested id and the city Wien, so the test can see that
        // the stored favorite came from this call.
        override suspend fun getExpose(exposeId: String) = Expose(RealEstateType.APARTMENT).apply {
            id = exposeId
            put(ExposeCriteria.OBJECT_CITY, "Wien")
        }
        override suspend fun getExposeChildren(exposeId: String) = error("not called")
        override suspend fun getAdPartnerLinksForExpose(exposeId: String) = error("not called")
        override suspend fun sendFraudMessage(fraudRequest: ExposeApi.FraudRequest) = error("not called")
    }

    /**
     * Stands in for the server-side shortlist; save and remove change it in place.
     */
    private val shortlist = mutableListOf<String>()
    private val shortlistApi = object : ShortlistApi {
        override suspend fun getShortlistIds() = shortlist.toList()
        override suspend fun getCompleteShortlist() = error("not called")
        override suspend fun saveToShortlist(exposeId: String) {
            shortlist.add(exposeId)
        }
        override suspend fun removeFromShortlist(exposeId: String): Response<Void> {
            shortlist.remove(exposeId)
            // A successful response with no body.
            return Response.success(null)
        }
    }

    @Test
    fun savedListingIsFavoriteStoredAndReportedUntilDeleted() {
        // These process-wide flags outlive a single test, so both are set to false before the
        // database is created.
        isInstantiated.set(false)
        LegacyTablesKt.hasCreatedInitialLegacyTables.set(false)
        // The search query converter gets a Moshi instance with the location adapter, while the
        // listing parser below uses the default instance.
        val db = createMigratingDatabase(
            context,
            SearchQueryJsonTransformer(MoshiFactory.createDefaultMoshiInstance(Location.Companion.LocationAdapter)),
        )
        val persistence = ScoutPersistence(db)
        val dao = ExposeDAOImpl(ExposeParser(MoshiJsonIo(MoshiFactory.createDefaultMoshiInstance())), persistence)
        // Unconfined starts coroutines at once in the calling thread, so the fakes, which never
        // suspend, finish before the assertions run.
        val dispatchers = BackgroundDispatcherProvider(Dispatchers.Unconfined)
        val converter = ApiExceptionConverter(
            AndroidConnectionManager(context.getSystemService(ConnectivityManager::class.java))
        )
        // The listing client pairs the fake listing API with a statistics API the flow must not
        // touch, and shares the converter with the shortlist client.
        val apiClient = ExposeApiClient(listingApi, object : ExposeStatisticsApi {
            override suspend fun getExposeStatistics(exposeId: String) = error("not called")
        }, converter)
        // Collects every tracked event; exactly one is expected after saving.
        val events = mutableListOf<Reporting.Event>()
        val service = ExposeServiceImpl(
            dao,
            apiClient,
            ExposeRepositoryImpl(dispatchers, apiClient),
            object : Reporting {
                override fun trackEvent(event: Reporting.Event) {
                    events.add(event)
                }
            },
            ShortlistApiClient(shortlistApi, converter),
            UserDataRepository(context),
            { ContactedExposeRepository(ContactedExposeDAOImpl(persistence), CuckooClock(), dispatchers) },
            dispatchers,
            CuckooClock(),
        )

        // Listing 42 is fetched from the fake API, added to the shortlist and stored locally.
        service.makeFavorite(ExposeId("42"), ShortlistingSourceType.EXPOSE)

        assertTrue(service.isFavorite(ExposeId("42")))
        assertEquals(listOf("42"), shortlist)
        assertEquals(listOf("42"), dao.loadFavorites().map { it.id })
        assertEquals("Wien", dao.loadFavorites().single().get<String>(ExposeCriteria.OBJECT_CITY))
        // The page title joins the prefix expected for this apartment with the saved-listing page
        // title.
        assertEquals(
            "liv_apartment/" + BaseExposeReportingData.SAVE_OBJECT_EXPOSE_SAVED.pageTitle,
            events.single().pageTitle
        )
        // The event carries the listing id under the obj_scoutid parameter.
        assertEquals("42", events.single().parameters[ReportingParameter("obj_scoutid")])

        service.deleteFavorite(ExposeId("42"), ShortlistingSourceType.EXPOSE)

        // Deleting must undo each effect of saving: not a favorite, an empty shortlist and no
        // stored favorites.
        assertFalse(service.isFavorite(ExposeId("42")))
        assertEquals(emptyList<String>(), shortlist)
        assertEquals(emptyList<String>(), dao.loadFavorites().map { it.id })
        // The database is closed before its file is deleted, so the next run starts without it.
        db.close()
        context.deleteDatabase("ImmoScout24.db")
    }
}
