/*
 * Loads the contact form configuration for an expose's account, fills it with previously saved
 * form values, and sends the resulting contact request. Callers assign expose, referrer and
 * trigger (submitWithFieldsFromCache does this itself) and then call setCallerData or
 * submitWithFieldsFromCache. Loading takes one of three paths: a default configuration, a cached
 * one, or one fetched from the API. processConfigurationAndNotifyListener enriches the result,
 * caches it per account and stores it in configurations. submit saves the values, drops that cache
 * entry, reports fill-in flags, sends or skips the request, then favorites the expose and marks it
 * contacted. Work runs in a background scope, and every listener call switches to
 * Dispatchers.Main.
 */
package at.is24.mobile.contact.domain

import android.content.res.Resources

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingPageSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.api.ContactApiClient
import at.is24.mobile.contact.api.ContactRequest
import at.is24.mobile.contact.api.ContactRequestConfiguration
import at.is24.mobile.contact.config.SEND_CONTACT_REQUEST_TO_API
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.contact.reporting.ContactReportingData
import at.is24.mobile.contact.repository.ContactDataDAO
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.contact.uniqueemails.TrackUniqueRequestEmailsService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.lib.coroutine.SafeCoroutineScope
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.FirebaseTopic
import at.is24.mobile.ui.dialog.RateMeDialogPresenter
import at.is24.mobile.util.StringUtils
import at.is24.mobile.util.VolatileCache

import com.valmelix.chameleon.Chameleon

import java.lang.ref.SoftReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class ContactUseCase(
    val contactApi: ContactApiClient,
    val contactDataDAO: ContactDataDAO,
    val contactRequestConverter: ContactRequestConverter,
    val contactReporter: ContactReporter,
    val exposeService: ExposeService,
    val trackUniqueRequestEmailsService: TrackUniqueRequestEmailsService,
    val mortgageFinancingService: MortgageFinancingService,
    val rateMeDialogPresenter: RateMeDialogPresenter,
    val contactedExposeRepository: ContactedExposeRepository,
    val resources: Resources,
    val chameleon: Chameleon,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {
    /**
     * The handler lambda logs any throwable passed to it, using a fixed message.
     */
    private val coroutineScope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) {
        Logger.e(it, "error in ContactUserCase")
    }

    /**
     * Defaults to NO_OP, so callbacks before setListener, or after setListener(null), do nothing.
     */
    private var listener: Listener = Listener.NO_OP

    /**
     * Keyed by account id, with lists held through SoftReference, so an entry can disappear under
     * memory pressure; a cleared entry makes the next load fetch from the API again.
     */
    var requestConfigCache: VolatileCache<String, List<Configuration>> = VolatileCache()

    /**
     * Must be assigned before setCallerData or submit runs, otherwise reading this lateinit
     * property throws.
     */
    lateinit var expose: BaseExpose

    var referrer: ExposeReferrer? = null
    lateinit var trigger: ContactTrigger
    /**
     * Written by every successful load path and read by submitWithFieldsFromCache to decide
     * whether it can submit without showing the form.
     */
    lateinit var configurations: List<Configuration>

    interface Listener {

        fun onConfigurationLoaded(configurations: List<Configuration>)
        fun onSubmitWithFieldsFromCacheNotPossible() {}
        fun onRequestSend(messageAdded: Boolean, requestSkipped: Boolean)
        fun onError(error: Throwable)
        fun onCanceled() {}

        companion object {
            val NO_OP = object : Listener {
                override fun onConfigurationLoaded(configurations: List<Configuration>) {}
                override fun onRequestSend(messageAdded: Boolean, requestSkipped: Boolean) {}
                override fun onError(e: Throwable) {}
            }
        }
    }

    /**
     * Without an account id the default fields are used. A cache hit is delivered unchanged.
     * Otherwise the API result is converted, or the default is used on failure, and then passed
     * through enrichment and caching.
     */
    private suspend fun loadContactRequestConfig() {
        val accountId = expose[ExposeCriteria.ACCOUNT_ID] as String?
        if (accountId.isNullOrEmpty()) {
            Logger.w("No account id set for expose %s", expose)
            processConfigurationAndNotifyListener(accountId, ContactField.DEFAULT_CONFIGURATION)
            return
        }

        // Cached lists were enriched when they were stored, so they already carry saved values;
        // submit removes the entry so that newer saved values get picked up later.
        val cachedConfiguration = requestConfigCache.cache[accountId]?.get()
        if (cachedConfiguration != null) {
            notifyListenerConfigurationLoaded(cachedConfiguration)
            configurations = cachedConfiguration
            return
        }

        val loadedConfiguration = try {
            // Unknown fields, and fields dropped by convertToDaoConfiguration, map to null and are
            // removed. The index-0 insert is later overridden by the ordinal sort in
            // enrichWithSavedValuesAndSort.
            contactApi.getContactRequestConfig(accountId).mapNotNull(::convertToDaoConfiguration).toMutableList().apply {
                // the message field should always be added as first field of a contact request configuration, regardless
                // what the api was giving us
                add(0, Configuration(field = ContactField.MESSAGE, mandatory = true, defaultText = null))
            }
        } catch (exception: Exception) {
            Logger.e(exception, "could not load contact request configuration")
            // The default configuration is still cached under this non-null account id by
            // processConfigurationAndNotifyListener.
            ContactField.DEFAULT_CONFIGURATION
        }

        processConfigurationAndNotifyListener(accountId, loadedConfiguration)
    }

    /**
     * Failures are only logged, so the contact request is still built and sent even when saving
     * fails.
     */
    private suspend fun saveFormFieldsValues(results: Map<ContactField, String>) {
        try {
            contactDataDAO.saveContactData(results)
            Logger.d("Contact form saved")
        } catch (exception: Exception) {
            Logger.e(exception, "could not save contact data")
        }
    }

    fun convertToDaoConfiguration(disjointContactField: ContactRequestConfiguration): Configuration? {
        // Linear lookup matching the API field name against each ContactField's apiName; with no
        // match, the field is skipped with a warning.
        val contactField = ContactField.values().find { it.apiName == disjointContactField.name }
        if (contactField == null) {
            Logger.w("no ContactField found with name '%s'", disjointContactField.name)
            return null
        }
        // skip this field if it is only optional (not mandatory) and one of the address or birth date fields
        if (contactField in ONLY_IF_MANDATORY_FIELDS && !disjointContactField.required) return null
        // defaultText stays null here; enrichWithSavedValuesAndSort fills it in later.
        return Configuration(contactField, disjointContactField.required, null)
    }

    /**
     * Each field takes its saved value as default text. MESSAGE alone falls back to the trigger's
     * default text when nothing is saved, so trigger must be set. Sorting by enum ordinal makes
     * declaration order decide field order. Example: saved {EMAIL: "a@b"} gives EMAIL "a@b",
     * MESSAGE the trigger text, and the rest null.
     */
    fun enrichWithSavedValuesAndSort(sortedFields: List<Configuration>, savedContactData: Map<ContactField, String>): List<Configuration> =
        sortedFields.map { config ->
            val defaultTextFromSavedValues = savedContactData[config.field]
            when {
                config.field == ContactField.MESSAGE && savedContactData[config.field] == null -> {
                    Configuration(config.field, config.mandatory, resources.getString(trigger.defaultContactTextResId))
                }

                else -> Configuration(config.field, config.mandatory, defaultTextFromSavedValues)
            }
        }.sortedBy { it.field.ordinal }

    suspend fun notifyListenerConfigurationLoaded(configurations: List<Configuration>) {
        withContext(Dispatchers.Main) {
            listener.onConfigurationLoaded(configurations)
        }
    }

    /**
     * Any exception is only logged, including one from reading saved data. In that case nothing is
     * cached, configurations is left unchanged and the listener is not called.
     */
    suspend fun processConfigurationAndNotifyListener(
        accountId: String?,
        loadedConfiguration: List<Configuration>,
    ) {
        try {
            val savedContactData = contactDataDAO.savedContactData()
            val enrichedConfigurationFields = enrichWithSavedValuesAndSort(loadedConfiguration, savedContactData)
            if (accountId != null) {
                requestConfigCache.cache[accountId] = SoftReference(enrichedConfigurationFields)
            }
            configurations = enrichedConfigurationFields
            notifyListenerConfigurationLoaded(enrichedConfigurationFields)
        } catch (ex: Exception) {
            Logger.e(ex, "could not notify listeners with configuration")
        }
    }

    /**
     * After loading, any mandatory field with null or empty text blocks auto-submit. Example:
     * [MESSAGE mandatory "Hi", EMAIL mandatory null] notifies the listener. [MESSAGE mandatory
     * "Hi", PHONENUMBER optional null] submits {MESSAGE: "Hi"}.
     */
    fun submitWithFieldsFromCache(expose: BaseExpose, exposeReferrer: ExposeReferrer?, trigger: ContactTrigger) {
        this.expose = expose
        this.referrer = exposeReferrer
        this.trigger = trigger

        coroutineScope.launch {
            loadContactRequestConfig()
            val mandatoryFieldWithoutTextAvailable = configurations.any { configuration ->
                configuration.mandatory && configuration.defaultText.isNullOrEmpty()
            }

            if (mandatoryFieldWithoutTextAvailable) {
                // if at least one field is mandatory and there is no default text for that field
                withContext(Dispatchers.Main) {
                    listener.onSubmitWithFieldsFromCacheNotPossible()
                }
            } else {
                // Fields whose default text is null are left out of the map; submit launches its
                // own coroutine in the same scope.
                submit(configurations.mapNotNull { config -> config.defaultText?.let { defaultText -> config.field to defaultText } }.toMap())
            }
        }
    }

    /**
     * Only triggers configuration loading; expose (and trigger, for a missing saved message) must
     * already be set.
     */
    fun setCallerData() {
        coroutineScope.launch {
            loadContactRequestConfig()
        }
    }

    fun setListener(newListener: Listener?) {
        listener = newListener ?: Listener.NO_OP
    }

    /**
     * Returns the launched Job so callers can wait for or cancel the submission.
     */
    fun submit(results: Map<ContactField, String>): Job = coroutineScope.launch {
        saveFormFieldsValues(results)
        val accountId = expose[ExposeCriteria.ACCOUNT_ID] as String?
        if (accountId != null) {
            // Drops the cached configuration so the next load re-reads the values just saved.
            requestConfigCache.cache.remove(accountId)
        }

        // Each flag is "1" when the field is filled and "0" when it is null or empty, in the order
        // last name, phone, message. Example: "Doe", "", "Hi" yields "1_0_1".
        val flags = listOf(
            StringUtils.isNullOrEmpty(results[ContactField.LASTNAME]),
            StringUtils.isNullOrEmpty(results[ContactField.PHONENUMBER]),
            StringUtils.isNullOrEmpty(results[ContactField.MESSAGE])
        ).joinToString("_") { isEmpty -> if (isEmpty) "0" else "1" }

        contactReporter.reporting.trackEvent(FirebaseReportingEvent("contact_infilling").addParam("param", flags))

        val addressFields = arrayOf(ContactField.ZIPCODE, ContactField.ADDRESS, ContactField.CITY)

        // The address event is sent only when at least one address key is present, even with empty
        // values; flag order is address, zip code, city.
        if (addressFields.any(results::containsKey)) {
            val addressFlags = listOf(
                StringUtils.isNullOrEmpty(results[ContactField.ADDRESS]),
                StringUtils.isNullOrEmpty(results[ContactField.ZIPCODE]),
                StringUtils.isNullOrEmpty(results[ContactField.CITY])
            ).joinToString("_") { isEmpty -> if (isEmpty) "0" else "1" }

            contactReporter.reporting.trackEvent(FirebaseReportingEvent("address_infilling").addParam("param", addressFlags))
        }

        val contactRequest = with(contactRequestConverter) {
            val firstName = nullWhenEmpty(results[ContactField.FIRSTNAME]?.trim())
            val lastName = nullWhenEmpty(results[ContactField.LASTNAME]?.trim())

            // The last name goes to name when there is no first name, and to lastname otherwise.
            // Example: first null, last "Doe" gives name "Doe" and lastname null. homeOwner is
            // true only for the exact string "TRUE".
            ContactRequest(
                exposeId = expose.id,
                firstname = firstName,
                homeOwner = results[ContactField.IS_HOMEOWNER] == "TRUE",
                message = results[ContactField.MESSAGE],
                phoneNumber = nullWhenEmpty(results[ContactField.PHONENUMBER]),
                email = results[ContactField.EMAIL]?.trim(),
                birthDate = nullWhenEmpty(results[ContactField.DATEOFBIRTH]),
                name = lastName.takeIf { firstName == null },
                lastname = lastName.takeIf { firstName != null },
                address = nullWhenEmpty(
                    StringBuilder()
                        .apply {
                            // Parts are joined with single spaces in the order address, zip code,
                            // city, then trimmed. Example: "Main St 1", "1010", "Wien" gives "Main
                            // St 1 1010 Wien"; no parts gives null.
                            ifNotNullOrEmpty(results[ContactField.ADDRESS]) { append(it).append(' ') }
                            ifNotNullOrEmpty(results[ContactField.ZIPCODE]) { append(it).append(' ') }
                            ifNotNullOrEmpty(results[ContactField.CITY]) { append(it).append(' ') }
                        }
                        .trim()
                        .toString()
                        .ifEmpty { null }
                )
            )
        }
        Logger.i("Prepared contact request: $contactRequest")

        try {
            // When the remote flag is off, no network call is made, but the expose is still
            // favorited and marked contacted using the locally entered email.
            val predicate = chameleon[SEND_CONTACT_REQUEST_TO_API]
            val addedToFavorites = if (predicate) {
                // The email remembered afterwards comes from the API response, not from the form.
                val response = contactApi.sendContactRequest(contactRequest)
                addToFavoritesAndMarkAsContacted(response.email)
            } else {
                Logger.w("Contact request was not send to backend!")
                addToFavoritesAndMarkAsContacted(contactRequest.email)
            }
            // Any exception from sending, favoriting or marking goes to
            // notifyListenerRequestFailed instead.
            notifyListenerRequestSend(addedToFavorites)
        } catch (ex: Exception) {
            Logger.e(ex, "could not send contact request")
            notifyListenerRequestFailed(ex)
        }
    }

    private suspend fun addToFavoritesAndMarkAsContacted(email: String?): Boolean {
        // Waits for the Rx favorite call to finish before marking the expose contacted as EMAIL
        // with the current trigger.
        val addedToFavorites = exposeService.makeFavoriteRx(expose.id, ReportingPageSourceType.EXPOSE, true).await()
        contactedExposeRepository.markExposeContacted(ExposeId.toExposeId(expose.id), ContactType.EMAIL, trigger)
        val finanzIERequestSent = mortgageFinancingService.countFinanceRequestsSentDao.contactRequestsSentCount
        // Read-then-write increment of the persisted count of sent contact requests.
        mortgageFinancingService.countFinanceRequestsSentDao.contactRequestsSentCount = finanzIERequestSent + 1
        if (email != null) {
            trackUniqueRequestEmailsService.rememberEmail(email)
        }
        return addedToFavorites
    }

    private suspend fun notifyListenerRequestSend(addedToFavorites: Boolean) {
        withContext(Dispatchers.Main) {
            // The flag is read again here, so requestSkipped reflects its value at notification
            // time.
            val requestSkipped = !chameleon[SEND_CONTACT_REQUEST_TO_API]
            // Without a referrer the tracking and the topic subscription are skipped; the listener
            // is still called.
            referrer?.let { referrer ->
                contactReporter.trackEvent(ContactReportingData.CONTACT_MAIL, trigger, referrer, expose)
                contactReporter.trackFirebaseEvent("contacted_email", trigger, referrer)
                contactReporter.firebaseClient.subscribeToTopic(FirebaseTopic.CONTACTED_EMAIL)
            }
            listener.onRequestSend(addedToFavorites, requestSkipped)
            // Counted after every successful send, once the listener has been called.
            rateMeDialogPresenter.increaseVisitCounter()
        }
    }

    /**
     * The failure event is tracked only when a referrer is set; the listener gets the error either
     * way.
     */
    private suspend fun notifyListenerRequestFailed(e: Throwable) {
        withContext(Dispatchers.Main) {
            referrer?.let { referrer ->
                contactReporter.trackFirebaseEvent("contact_request_failed", trigger, referrer)
            }
            listener.onError(e)
        }
    }

    companion object {

        /**
         * These fields are kept from the API configuration only when it marks them as required.
         */
        private val ONLY_IF_MANDATORY_FIELDS =
            setOf(ContactField.ADDRESS, ContactField.CITY, ContactField.ZIPCODE, ContactField.DATEOFBIRTH)
    }
}
