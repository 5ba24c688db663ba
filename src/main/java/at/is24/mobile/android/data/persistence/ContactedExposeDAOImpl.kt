package at.is24.mobile.android.data.persistence

import at.is24.mobile.domain.persistence.ScoutPersistenceScheme
import at.is24.mobile.persistence.ScoutPersistence

class ContactedExposeDAOImpl(
    val scoutPersistence: ScoutPersistence,
) {
    /**
     * Rows come newest first. use closes the cursor only after toList has read every row.
     */
    fun getContactedExposes(): List<ContactedExpose> = scoutPersistence.select(
        "expose_contacted",
        ScoutPersistenceScheme.Expose.ER_FIELDS_1,
        null,
        emptyArray(),
        "timestamp DESC",
        null
    ).use { cursor -> cursor!!.asSequence().map(::ContactedExpose).toList() }
}
