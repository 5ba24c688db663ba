/*
 * Keeps an in-memory set of contacted listings in a StateFlow. The set is seeded asynchronously
 * from the DAO on the background dispatcher when the repository is created, and it grows each time
 * markExposeContacted persists a contact. isInitialized tells callers whether that first load has
 * ended; until then currentState may lack stored rows. The repository is its own CoroutineScope,
 * with a single Job that lives as long as the instance.
 */
package at.is24.mobile.contact.repository

import android.content.ContentValues
import at.is24.mobile.android.data.persistence.ContactedExposeDAOImpl
import at.is24.mobile.contact.domain.ContactType
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.log.Logger
import at.is24.mobile.contact.ContactTrigger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContactedExposeRepository(
    private val dao: ContactedExposeDAOImpl,
    private val clock: CuckooClock,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : CoroutineScope {

    private val defaultCoroutineContext = backgroundDispatcherProvider.backgroundDispatcher
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = defaultCoroutineContext + job

    /**
     * ContactedState is a data class, so two contacts with one listing that differ in time or type
     * are separate entries here, although the table row is replaced.
     */
    val currentState = MutableStateFlow(setOf<ContactedState>())

    /**
     * Set once the load in init has finished, whether it read the rows or failed.
     */
    private val initialized = AtomicBoolean(false)

    fun isInitialized(): Boolean = initialized.get()

    init {
        launch {
            try {
                val loaded = dao.getContactedExposes().toSet()
                // update merges the loaded rows with any contacts marked before the load finished,
                // instead of overwriting them.
                currentState.update { it + loaded }
            } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
                Logger.e(e, "error during initialization")
            }
            // Reached after success and after a logged failure alike.
            initialized.set(true)
        }
    }

    suspend fun markExposeContacted(
        exposeId: ExposeId,
        contactType: ContactType,
        contactTrigger: ContactTrigger?,
    ) {
        val newContactedExpose = ContactedState(
            exposeId,
            System.currentTimeMillis(),
            contactType,
            contactTrigger,
        )

        // Persist the contact, replacing any existing row for it
        val values = ContentValues(1)
        values.put("expose_uuid", newContactedExpose.exposeId.value)
        values.put("type", contactType.value)
        values.put("timestamp", newContactedExpose.contactedAt)
        values.put("trigger", newContactedExpose.contactTrigger?.name)
        // The row is written before the in-memory set changes, so if replace throws, currentState
        // stays as it was.
        dao.scoutPersistence.replace("expose_contacted", values)
        currentState.update { it + newContactedExpose }
    }
}
