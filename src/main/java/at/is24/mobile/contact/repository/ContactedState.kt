/*
 * One contact with a listing: when, in epoch milliseconds, by which type, with an optional
 * trigger.
 */
package at.is24.mobile.contact.repository

import at.is24.mobile.contact.domain.ContactType
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.contact.ContactTrigger

data class ContactedState(
    val exposeId: ExposeId,
    val contactedAt: Long,
    val contactType: ContactType,
    val contactTrigger: ContactTrigger?,
)
