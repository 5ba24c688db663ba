package at.is24.mobile.contact.uniqueemails

import at.is24.mobile.android.data.persistence.UniqueRequestEmailsDaoImpl
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.log.Logger

class TrackUniqueRequestEmailsService(
    val dao: UniqueRequestEmailsDaoImpl,
    private val reporting: Reporting,
) {
    /**
     * Check whether the [email] was already used for a contact request, and track it if it is new.
     * Already used mail addresses are stored in the preferences and persist across restarts.
     *
     * @param email used for the contact request
     *
     * @return boolean whether a new mail address was encountered
     */
    suspend fun rememberEmail(email: String): Boolean {
        val prefs = dao.is24Prefs
        // Copied into a new set because Android does not allow changing the set returned by
        // getStringSet, and edits to it may never be saved.
        val sentContactReqEmailSet = prefs.getStringSet(SENT_CONTACT_REQUEST_EMAIL_SET, emptySet()).orEmpty().toMutableSet()
        // Lookup and storage both use the trimmed address, so surrounding spaces don't create a
        // new entry. Letter case is kept as is.
        return if (sentContactReqEmailSet.contains(email.trim())) {
            Logger.i("rememberEmail: $email is already known, do not send track event")
            false
        } else {
            Logger.i("rememberEmail: $email is new, send track event")
            reporting.trackEvent(CONTACTED_UNIQUE_MAIL)
            sentContactReqEmailSet.add(email.trim())
            prefs.edit().putStringSet(SENT_CONTACT_REQUEST_EMAIL_SET, sentContactReqEmailSet).apply()
            true
        }
    }

    companion object {
        @JvmField
        val CONTACTED_UNIQUE_MAIL = FirebaseReportingEvent("contacted_unique_mail")
        private const val SENT_CONTACT_REQUEST_EMAIL_SET = "is24.preference.sent_contact_request_email_set"
    }
}
