/*
 * Reads every row of the contacted-expose table into ContactedState values, newest first. Each
 * column is mapped by its position, and the cursor is closed once the list is fully built.
 */
package at.is24.mobile.android.data.persistence

import at.is24.mobile.common.extensions.asSequence
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.domain.ContactType
import at.is24.mobile.contact.repository.ContactedState
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.persistence.ScoutPersistenceScheme
import at.is24.mobile.persistence.ScoutPersistence

class ContactedExposeDAOImpl(
    val scoutPersistence: ScoutPersistence,
) {
    /**
     * A trigger name that is null or matches no ContactTrigger entry yields a null trigger instead
     * of failing. The type column goes through ContactType.fromValueOrDefault, so that method
     * decides what unmatched values become.
     */
    fun getContactedExposes(): List<ContactedState> = scoutPersistence.select(
        "expose_contacted",
        ScoutPersistenceScheme.Expose.CONTACTED_FIELDS,
        null,
        emptyArray(),
        "timestamp DESC",
        null
    ).use { cursor -> cursor!!.asSequence().map {
        // Columns as in CONTACTED_FIELDS: expose_uuid, timestamp, trigger, type.
        ContactedState(
            ExposeId(it.getString(0)),
            it.getLong(1),
            ContactType.fromValueOrDefault(it.getString(3)),
            it.getString(2)?.let { name -> ContactTrigger.entries.firstOrNull { trigger -> trigger.name == name } },
        )
    }.toList() }
}
