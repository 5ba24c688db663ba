/*
 * Checks that the contacted-listings repository keeps one record per contact type for a listing,
 * with the trigger of the latest contact. It runs through the real DAO on a freshly migrated
 * database. Unconfined dispatchers let each write finish inside runBlocking before the DAO is read
 * back.
 */
package at.is24.mobile.contact.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.data.persistence.ContactedExposeDAOImpl
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.domain.ContactType
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.Location
import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.persistence.LegacyTablesKt
import at.is24.mobile.persistence.ScoutPersistence
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer
import at.is24.mobile.persistence.createMigratingDatabase
import at.is24.mobile.persistence.isInstantiated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ContactedExposeRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun contactIsStoredOncePerTypeWithItsTrigger() = runBlocking {
        // Both flags are top-level state that survives between tests, so they are cleared before
        // the database is created.
        isInstantiated.set(false)
        LegacyTablesKt.hasCreatedInitialLegacyTables.set(false)
        val db = createMigratingDatabase(
            context,
            SearchQueryJsonTransformer(MoshiFactory.createDefaultMoshiInstance(Location.Companion.LocationAdapter)),
        )
        val dao = ContactedExposeDAOImpl(ScoutPersistence(db))
        val repository = ContactedExposeRepository(dao, CuckooClock(), BackgroundDispatcherProvider(Dispatchers.Unconfined))

        repository.markExposeContacted(ExposeId("42"), ContactType.EMAIL, ContactTrigger.QUICKCONTACT)
        // A second email contact for listing 42 replaces QUICKCONTACT with RESULTLIST_1CR.
        repository.markExposeContacted(ExposeId("42"), ContactType.EMAIL, ContactTrigger.RESULTLIST_1CR)
        // A call gets its own record, stored with no trigger.
        repository.markExposeContacted(ExposeId("42"), ContactType.CALL, null)

        // Maps each stored record's contact type to its trigger for the comparison.
        val stored = dao.getContactedExposes().associate { it.contactType to it.contactTrigger }
        assertEquals(mapOf(ContactType.EMAIL to ContactTrigger.RESULTLIST_1CR, ContactType.CALL to null), stored)
        // Closes the database this test opened.
        db.close()
    }
}
