/*
 * Builds, sends and records contact requests for exposes. prepareContactForm combines the seller's
 * field configuration, fetched per account id and kept in sellersContactFormConfigCache, with the
 * user's locally saved contact data. submit and quickSubmitWithFieldsFromCache both end in
 * prepareAndSendRequest, which converts the form and sends it only when the
 * SEND_CONTACT_REQUEST_TO_API switch is on. It then marks the expose favorite and contacted, drops
 * the seller's cached configuration and reports on the main dispatcher. Load failures fall back to
 * default fields or empty data, while send failures are reported and rethrown;
 * fetchContactedExposes separately turns contacted states into exposes with one search call.
 */
package at.is24.mobile.contact.domain

import at.is24.android.R
import at.is24.mobile.android.data.persistence.LocalContactDataDAO
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.api.ContactApiClient
import at.is24.mobile.contact.api.ContactRequestConfiguration
import at.is24.mobile.contact.api.ContactRequestConverter
import at.is24.mobile.contact.config.SEND_CONTACT_REQUEST_TO_API
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.contact.reporting.ContactReportingData
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.contact.repository.ContactedState
import at.is24.mobile.contact.uniqueemails.TrackUniqueRequestEmailsService
import at.is24.mobile.dialogs.RateMeDialogPresenter
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.log.Logger
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.reporting.FirebaseTopic
import at.is24.mobile.util.StringUtils
import at.is24.mobile.util.cache.VolatileCache

import com.valmelix.chameleon.Chameleon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactRequestService(
    private val contactApi: ContactApiClient,
    private val psaSearchApi: PsaSearchApi,
    private val contactDataDAO: LocalContactDataDAO,
    private val contactReporter: ContactReporter,
    private val exposeService: ExposeService,
    private val trackUniqueRequestEmailsService: TrackUniqueRequestEmailsService,
    private val mortgageFinancingService: MortgageFinancingService,
    private val rateMeDialogPresenter: RateMeDialogPresenter,
    val contactedExposeRepository: ContactedExposeRepository,
    val stringResourceLoader: StringResourceLoader,
    private val chameleon: Chameleon,
    private val profileRepository: ProfileRepositoryImpl,
) {

    /**
     * Keyed by the seller's account id and holding a ContactFormConfig. It is filled in
     * getContactFormConfigForExpose, and prepareAndSendRequest removes the entry after each send,
     * so the next form for that seller loads its configuration again.
     */
    private val sellersContactFormConfigCache = VolatileCache()

    /**
     * Resolution order: no account id gives the defaults with the price checkbox shown; otherwise
     * a cached entry is used; otherwise the API result is converted and cached. Any exception
     * yields the defaults without caching them, so the next call tries the API again.
     */
    private suspend fun getContactFormConfigForExpose(expose: BaseExpose): ContactFormConfig {
        val sellersAccountId = expose.get(ExposeCriteria.ACCOUNT_ID) ?: run {
            Logger.w("No account id set for expose %s", expose)
            return ContactFormConfig(
                ContactField.DEFAULT_CONFIGURATIONS,
                true
            )
        }

        // The cache is untyped, so the entry is cast back; a missing entry reads as null and leads
        // to the fetch.
        return sellersContactFormConfigCache.get(sellersAccountId) as ContactFormConfig?
            ?: try {
                contactApi
                    .getContactRequestConfig(sellersAccountId)
                    .let { contactRequestConfigurations ->
                        ContactFormConfig(
                            contactRequestConfigurations.mapNotNull { convert(it) } + ContactFieldConfig(ContactField.MESSAGE, true),
                            contactRequestConfigurations.any { it.name == "priceNegotiation" }
                        )
                    }
                    .also { contactFormConfig ->
                        sellersContactFormConfigCache.set(sellersAccountId, contactFormConfig)
                    }
            } catch (exception: Exception) {
                Logger.e(exception, "could not load contact request configuration")

                ContactFormConfig(ContactField.DEFAULT_CONFIGURATIONS, true)
            }
    }

    /**
     * On failure the form starts with all fields null and all flags false, so quick submit finds
     * mandatory fields missing and falls back.
     */
    private suspend fun getSavedUserData(): ContactFormData {
        return try {
            contactDataDAO.savedContactData()
        } catch (exception: Exception) {
            Logger.e(exception, "could not load saved user contact data")
            ContactFormData(null, null, null, null, null, null, null, null, null, null, false, false, false, false)
        }
    }

    /**
     * Favorites the expose, marks it contacted with type and trigger, raises the finance request
     * counter and remembers the contacted email if there is one.
     */
    private suspend fun addToFavoritesAndMarkAsContacted(
        expose: BaseExpose,
        contactedEmailAddress: String?,
        triggerParams: ContactTrigger,
        type: ContactType,
    ): Boolean {
        val exposeId = expose.exposeId
        // The value of makeFavorite is discarded and replaced by true, so this method returns true
        // whenever makeFavorite does not throw; an exception reaches the catch in
        // prepareAndSendRequest.
        val result = exposeService.makeFavorite(
            exposeId,
            ShortlistingSourceType.EXPOSE
        ).let { true }
        contactedExposeRepository.markExposeContacted(exposeId, type, triggerParams)

        val countFinanceRequestsSentDao = mortgageFinancingService.countFinanceRequestsSentDao
        // Read-modify-write of a shared preference: with nothing stored the default 0 makes the
        // first send store 1, and a stored 4 becomes 5.
        val sentRequestsCount =
            countFinanceRequestsSentDao.is24Prefs.getInt("finance.tracking.contact_requests_sent_count", 0) + 1
        countFinanceRequestsSentDao.is24Prefs.edit()
            .putInt("finance.tracking.contact_requests_sent_count", sentRequestsCount)
            .apply()

        contactedEmailAddress?.let { trackUniqueRequestEmailsService.rememberEmail(it) }
        return result
    }

    /**
     * Must run on the main dispatcher, as prepareAndSendRequest does. It reports two contact
     * events, a Firebase event and a topic subscription, then raises the rate-me counter.
     */
    private fun trackRequestSent(
        expose: BaseExpose,
        referrer: ExposeReferrer,
        contactTrigger: ContactTrigger,
        contactFormData: ContactFormData?
    ) {
        contactReporter.trackEvent(
            ContactReportingData.CONTACT_MAIL_SEND_CLICKED.copy(
                parameter1 = contactTrigger.trackingValue,
                parameter2 = expose.transferTypeReportingParam(),
                parameter3 = expose.realEstateTypeReportingParam(),
                parameter4 = if (contactFormData?.isHomeowner == true) {
                    "homeowner_checked"
                } else {
                    "homeowner_unchecked"
                }
            ),
            contactTrigger,
            referrer,
            expose,
            contactFormData,
        )

        contactReporter.trackEvent(
            ContactReportingData.CONTACT_MAIL_ADDED_TO_SHORTLIST
                .copy(module = contactTrigger.reportingModule),
            contactTrigger,
            referrer,
            expose,
            contactFormData,
        )

        contactReporter.trackFirebaseEvent("contacted_email", contactTrigger, referrer)
        contactReporter.firebaseClient.subscribeToTopic(FirebaseTopic.CONTACTED_EMAIL)

        // The prefix increment updates the presenter's visitCounter first, so the same new value
        // lands in the field and in the preferences.
        rateMeDialogPresenter.sharedPreferences.edit()
            .putInt("rate_me_dialog_counter", ++rateMeDialogPresenter.visitCounter)
            .apply()
    }

    /**
     * Fields are sorted by ContactField ordinal, so form order follows the enum declaration, not
     * the order the API returned.
     */
    internal suspend fun prepareContactForm(expose: BaseExpose): ContactForm {
        val contactFormConfig = getContactFormConfigForExpose(expose)
        val savedContactData = getSavedUserData()

        return ContactForm(
            contactFormConfig
                .configs
                .sortedBy { contactField -> contactField.field.ordinal },
            savedContactData,
            showNegotiatePriceCheckbox = contactFormConfig.showNegotiatePriceCheckbox,
        )
    }

    /**
     * Sends the request right away if no mandatory field is missing and the expose was not contacted yet -
     * otherwise [fallback] is invoked on the main thread.
     */
    suspend fun quickSubmitWithFieldsFromCache(
        expose: BaseExpose,
        referrer: ExposeReferrer,
        triggerParams: ContactTrigger,
        fallback: () -> Unit,
    ): Boolean? {
        val contactForm = prepareContactForm(expose)
        val missingMandatoryFields = contactForm.getMissingMandatoryFields()
        val exposeState = exposeService.getExposeState(ExposeId(expose.id))
        // Falls back when any mandatory field is missing or the expose is already contacted; null
        // tells the caller nothing was sent, as opposed to the Boolean result of a send.
        return if (missingMandatoryFields.isNotEmpty() || exposeState.isContacted) {
            withContext(Dispatchers.Main) {
                // not enough data to fire the request, or request was already sent
                fallback()
            }
            null
        } else try {
            prepareAndSendRequest(
                expose,
                contactForm.data,
                referrer,
                triggerParams,
                ContactType.EMAIL
            )
        } catch (contactExposeException: Exception) {
            // Unlike submit, a failed send is not rethrown here: the failure was already reported
            // in prepareAndSendRequest, and the user gets the fallback instead.
            Logger.e(contactExposeException, "could not send quick contact request")
            withContext(Dispatchers.Main) {
                fallback()
            }
            null
        }
    }

    /**
     * The exposes of the given contacted states in one request, most recently contacted first.
     * States whose expose the search no longer returns are left out.
     */
    suspend fun fetchContactedExposes(contactedStates: Set<ContactedState>): List<Pair<Expose, ContactedState>> {
        if (contactedStates.isEmpty()) return emptyList()
        // This sort alone decides the output order; the order of the search results is ignored.
        // States contacted at times 3 and 7 come back as 7, then 3.
        val states = contactedStates.sortedByDescending { it.contactedAt }
        val exposes = psaSearchApi.fetchExposes(states.joinToString(",") { it.exposeId.value }).results
        // Each state searches the results linearly for its expose id, and a state without a match
        // is dropped instead of failing the list.
        return states.mapNotNull { state -> exposes.firstOrNull { it.id == state.exposeId.value }?.let { it to state } }
    }

    /**
     * Errors are only logged, so submit goes on sending even if the data could not be saved.
     */
    suspend fun saveFormFieldsValues(contactFormData: ContactFormData) {
        try {
            contactDataDAO.saveContactData(contactFormData)
            Logger.d("Contact form saved")
        } catch (exception: Exception) {
            Logger.e(exception, "could not save contact data")
        }
    }

    suspend fun submit(
        expose: BaseExpose,
        contactFormData: ContactFormData,
        referrer: ExposeReferrer,
        triggerParams: ContactTrigger,
    ): Boolean {
        Logger.d("submit: $contactFormData")

        saveFormFieldsValues(contactFormData)

        // One digit per field in the order last name, phone, message; a filled last name and
        // message with an empty phone give "1_0_1".
        val validFormFieldsAsParam = listOf(
            if (!StringUtils.isNullOrEmpty(contactFormData.lastName)) "1" else "0",
            if (!StringUtils.isNullOrEmpty(contactFormData.phoneNumber)) "1" else "0",
            if (!StringUtils.isNullOrEmpty(contactFormData.message)) "1" else "0",
        ).joinToString(separator = "_")

        contactReporter.reporting.trackEvent(
            FirebaseReportingEvent("contact_infilling")
                .addParam("param", validFormFieldsAsParam)
        )

        // The address event is sent only when the form has any address part, with digits for
        // street, postal code and city.
        if (contactFormData.hasAddressParts()) {
            val validAddressFieldsAsParam = listOf(
                if (!StringUtils.isNullOrEmpty(contactFormData.street)) "1" else "0",
                if (!StringUtils.isNullOrEmpty(contactFormData.postalCode)) "1" else "0",
                if (!StringUtils.isNullOrEmpty(contactFormData.city)) "1" else "0",
            ).joinToString(separator = "_")

            contactReporter.reporting.trackEvent(
                FirebaseReportingEvent("address_infilling")
                    .addParam("param", validAddressFieldsAsParam)
            )
        }

        if (contactFormData.requestPrice) {
            contactReporter.reportContactCheckbox(
                "negotiate_price",
                expose,
                referrer,
                triggerParams,
            )
        }

        if (contactFormData.requestAddress) {
            contactReporter.reportContactCheckbox(
                "address_request",
                expose,
                referrer,
                triggerParams,
            )
        }

        if (contactFormData.requestMoreInformation) {
            contactReporter.reportContactCheckbox(
                "more_info_request",
                expose,
                referrer,
                triggerParams,
            )
        }

        if (contactFormData.requestAppointment) {
            contactReporter.reportContactCheckbox(
                "viewing_request",
                expose,
                referrer,
                triggerParams,
            )
        }

        // Draft lines are added in the fixed order price, address, appointment, more information,
        // which differs from the reporting order above.
        val messageParts = StringBuilder()

        if (contactFormData.requestPrice) {
            messageParts.append(stringResourceLoader.getString(R.string.contact_message_drafts_price))
            messageParts.append('\n')
        }

        if (contactFormData.requestAddress) {
            messageParts.append(stringResourceLoader.getString(R.string.contact_message_drafts_address))
            messageParts.append('\n')
        }

        if (contactFormData.requestAppointment) {
            messageParts.append(stringResourceLoader.getString(R.string.contact_message_drafts_appointment))
            messageParts.append('\n')
        }

        if (contactFormData.requestMoreInformation) {
            messageParts.append(stringResourceLoader.getString(R.string.contact_message_drafts_more_information))
            messageParts.append('\n')
        }

        val submittedMessage = messageParts.toString().trim()
        // The user's text comes first, then a blank line, then the drafts, trimmed as a whole.
        // "Hi" with the price box checked becomes "Hi", a blank line and the price draft; with no
        // boxes checked only the user's text remains.
        val completeMessage = (contactFormData.message.orEmpty() + "\n\n" + submittedMessage).trim()
        val formDataWithDrafts = contactFormData.copy(message = completeMessage)

        // The form data with drafts is both sent and passed on for tracking.
        return prepareAndSendRequest(
            expose,
            formDataWithDrafts,
            referrer,
            triggerParams,
            ContactType.EMAIL,
        )
    }

    suspend fun prepareAndSendRequest(
        expose: BaseExpose,
        contactFormData: ContactFormData,
        referrer: ExposeReferrer,
        contactTrigger: ContactTrigger,
        type: ContactType,
    ): Boolean {
        // Assigned only in the API branch; the other branch uses the email from the converted
        // request directly.
        val contactedEmailAddress: String?

        return try {
            val contactRequest = ContactRequestConverter.convertFromResult(expose.id, contactFormData)
            Logger.i("Prepared contact request: $contactRequest")
            // With the switch off nothing reaches the backend, yet the expose is still favorited,
            // marked contacted and counted as if it had been sent.
            val result = if (chameleon.get(SEND_CONTACT_REQUEST_TO_API)) {
                val contactRequestResult = contactApi.sendContactRequest(contactRequest)
                contactedEmailAddress = contactRequestResult.email
                addToFavoritesAndMarkAsContacted(expose, contactedEmailAddress, contactTrigger, type)
            } else {
                Logger.w("Contact request was not send to backend!")
                addToFavoritesAndMarkAsContacted(expose, contactRequest.email, contactTrigger, type)
            }
            // The seller's configuration is evicted only after a successful send, so the next form
            // reloads it from the API.
            expose.get<String>(ExposeCriteria.ACCOUNT_ID)?.let {
                sellersContactFormConfigCache.cache.remove(it)
            }
            // Tracking runs on the main dispatcher and receives the form data this method was
            // given.
            withContext(Dispatchers.Main) {
                trackRequestSent(
                    expose,
                    referrer,
                    contactTrigger,
                    contactFormData,
                )
            }

            result
        } catch (contactExposeException: Exception) {
            Logger.e(contactExposeException, "could not send contact request")

            withContext(Dispatchers.Main) {
                contactReporter.trackFirebaseEvent("contact_request_failed", contactTrigger, referrer)
            }

            // Rethrown after reporting, so submit passes the failure to its caller while
            // quickSubmitWithFieldsFromCache catches it and falls back.
            throw contactExposeException
        }
    }

    companion object {
        /**
         * Address, city and zip code enter the form only when the seller marks them required.
         */
        private val ONLY_IF_MANDATORY_FIELDS = setOf(
            ContactField.ADDRESS,
            ContactField.CITY,
            ContactField.ZIPCODE
        )

        /**
         * Matches the configuration name against each ContactField apiName; returns null for
         * unknown names and for optional fields in ONLY_IF_MANDATORY_FIELDS, and all other fields
         * keep their required flag.
         */
        private fun convert(contactRequestConfiguration: ContactRequestConfiguration): ContactFieldConfig? {
            val field = ContactField.entries.firstOrNull {
                it.apiName == contactRequestConfiguration.name
            } ?: run {
                Logger.w("no ContactField found with name '%s'", contactRequestConfiguration.name)
                return null
            }

            // address fields are only part of the form when the seller requires them
            return if (field !in ONLY_IF_MANDATORY_FIELDS || contactRequestConfiguration.required) {
                ContactFieldConfig(field, contactRequestConfiguration.required)
            } else {
                null
            }
        }
    }
}
