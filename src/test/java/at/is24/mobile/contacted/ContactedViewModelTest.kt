/*
 * Checks that the contacted list loads the contacted listings, newest contact first, with one
 * search request for all their ids. Robolectric starts the nested App, which owns a search API
 * stub that records the requested ids. App also builds the view model over a fresh database
 * holding two email contacts. Dependencies the list does not use are stubs that throw or objects
 * made without a constructor. The expose service answers only the two state calls.
 */
package at.is24.mobile.contacted

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.data.persistence.ContactedExposeDAOImpl
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.api.ContactApiClient
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.domain.ContactType
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.contact.uniqueemails.TrackUniqueRequestEmailsService
import at.is24.mobile.android.data.persistence.LocalContactDataDAO
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.dialogs.RateMeDialogPresenter
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.Page
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.persistence.LegacyTablesKt
import at.is24.mobile.persistence.ScoutPersistence
import at.is24.mobile.persistence.ScoutDatabase
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer
import at.is24.mobile.persistence.createMigratingDatabase
import at.is24.mobile.persistence.isInstantiated
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import com.valmelix.chameleon.Chameleon
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The Config annotation makes App the application, so the test reaches its viewModel() and
 * requestedIds through ApplicationProvider.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ContactedViewModelTest.App::class)
class ContactedViewModelTest {

    class App : Application() {
        /**
         * The ids argument of each fetchExposes call, one entry per call.
         */
        val requestedIds = mutableListOf<String>()
        /**
         * Set by viewModel() and closed by the test when it ends.
         */
        lateinit var db: ScoutDatabase

        /** The search API knows the two listings asked for, in Graz and in Linz. */
        private val psaSearchApi = stub<PsaSearchApi> { name, args ->
            when (name) {
                "fetchExposes" -> {
                    // The first argument is the ids as one string, which the test expects
                    // comma-joined.
                    requestedIds += args[0] as String
                    // Both listings come back whichever ids were asked for.
                    Page(listOf(listing("1", "Annenstraße", "Graz"), listing("2", "Hauptplatz", "Linz")), 2, 0, 1)
                }
                else -> error("not called: $name")
            }
        }

        /**
         * An apartment listing with the given id, street and city.
         */
        private fun listing(id: String, street: String, city: String) = Expose(RealEstateType.APARTMENT).apply {
            this.id = id
            put(ExposeCriteria.OBJECT_STREET, street)
            put(ExposeCriteria.OBJECT_CITY, city)
        }

        fun viewModel(): ContactedViewModel {
            val dispatchers = BackgroundDispatcherProvider(Dispatchers.Unconfined)
            // Top-level flags that outlive a test are cleared before the database is created, as
            // in the other database tests.
            isInstantiated.set(false)
            LegacyTablesKt.hasCreatedInitialLegacyTables.set(false)
            db = createMigratingDatabase(
                this,
                SearchQueryJsonTransformer(MoshiFactory.createDefaultMoshiInstance(Location.Companion.LocationAdapter)),
            )
            val repository = ContactedExposeRepository(ContactedExposeDAOImpl(ScoutPersistence(db)), CuckooClock(), dispatchers)
            // Both contacts are written before the view model exists, so its first load sees them.
            runBlocking {
                // Linz was contacted after Graz, so it comes first.
                repository.markExposeContacted(ExposeId("1"), ContactType.EMAIL, ContactTrigger.QUICKCONTACT)
                // A short pause keeps the two contact times apart, which fixes their order.
                Thread.sleep(5)
                repository.markExposeContacted(ExposeId("2"), ContactType.EMAIL, ContactTrigger.QUICKCONTACT)
            }
            // observeExposeStates emits once and getExposeState returns a default state; any other
            // call fails.
            val exposeService = stub<ExposeService> { name, _ ->
                when (name) {
                    "observeExposeStates" -> flowOf(Unit)
                    "getExposeState" -> ExposeState()
                    else -> error("not called: $name")
                }
            }
            // The list's service works from the search stub, the expose service stub and the
            // repository. Every other dependency is constructor-less or throws when called.
            val contactRequestService = ContactRequestService(
                unallocated(ContactApiClient::class.java),
                psaSearchApi,
                unallocated(LocalContactDataDAO::class.java),
                unallocated(ContactReporter::class.java),
                exposeService,
                unallocated(TrackUniqueRequestEmailsService::class.java),
                unallocated(MortgageFinancingService::class.java),
                unallocated(RateMeDialogPresenter::class.java),
                repository,
                stub<StringResourceLoader> { name, _ -> error("not called: $name") },
                unallocated(Chameleon::class.java),
                unallocated(ProfileRepositoryImpl::class.java),
            )
            // Reporting drops events, and the login wall host fails on any call.
            return ContactedViewModel(
                // opening a listing or a contact form is not part of this test
                unallocated(ExposeCardNavigatorImpl::class.java),
                object : Reporting { override fun trackEvent(event: Reporting.Event) = Unit },
                exposeService,
                contactRequestService,
                unallocated(ContactReporter::class.java),
                dispatchers,
                stub<CanHostLoginWall> { name, _ -> error("not called: $name") },
            )
        }
    }

    @Test
    fun theContactedListShowsTheContactedListingsLatestFirst() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Fails after five seconds if no Loaded state arrives.
        val state = withTimeout(5000) {
            // States emitted before Loaded are skipped.
            app.viewModel().listingsViewState.first { it is ListingsViewState.Loaded } as ListingsViewState.Loaded
        }
        // The keys are the listing ids, in display order.
        assertEquals(listOf("2", "1"), state.items.map { it.key })
        // Each item is marked contacted and carries the time of its contact request.
        assertTrue(state.items.all { it.state.isContacted && it.state.contactRequestedAt != null })
        // Exactly one search call was made, with the ids already in latest-first order.
        assertEquals(listOf("2,1"), app.requestedIds)
        // Closes the database opened by viewModel().
        app.db.close()
    }
}

/**
 * Makes a proxy of interface T that hands each call's method name and arguments to answer. A call
 * without arguments gets an empty array instead of null.
 */
private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray())
    } as T

/** A dependency that the list never calls, left without its own dependencies. */
private fun <T> unallocated(type: Class<T>): T {
    // Reads the JDK's internal Unsafe singleton through reflection.
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    // allocateInstance makes an object of the given type without running any constructor, so all
    // its fields stay null, zero or false.
    return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
}
