/*
 * Declares storage for recording a contacted expose with its timestamp, type and trigger, and for
 * reading contacted exposes back.
 */
package at.is24.mobile.contact.repository

import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.domain.ContactType
import at.is24.mobile.domain.expose.ExposeId

interface ContactedExposeDAO {
    fun addExposeContacted(exposeId: ExposeId, timestamp: Long, type: ContactType, contactTrigger: ContactTrigger): Any?
    fun getContactedExposes(): Any?
}
