/*
 * Runs the contact form as a state machine published through state. setupOnce resets everything
 * for a new expose and starts collecting its contact allowance. Each allowance value shows a login
 * wall, a pay wall, or the loaded form. The loaded form is cached in contactForm, and onInteract
 * replaces it with edited copies or submits it. publishDataInput builds every DataInput state from
 * that form, showMinimized, showErrors and the current sending status. setupOnce must run before
 * the wall interactions, because they read the lateinit expose.
 */
package at.is24.mobile.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.navigation.coordinators.ProfileCoordinator
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.contact.ContactFormInteraction.EditUserProfileClicked
import at.is24.mobile.contact.ContactFormInteraction.HomeownerChanged
import at.is24.mobile.contact.ContactFormInteraction.InputFieldErrorChanged
import at.is24.mobile.contact.ContactFormInteraction.InputFieldValueChanged
import at.is24.mobile.contact.ContactFormInteraction.MoreContentAction
import at.is24.mobile.contact.ContactFormInteraction.NegotiatePriceChanged
import at.is24.mobile.contact.ContactFormInteraction.OneClickContactChanged
import at.is24.mobile.contact.ContactFormInteraction.RequestAddressChanged
import at.is24.mobile.contact.ContactFormInteraction.RequestMoreInformationChanged
import at.is24.mobile.contact.ContactFormInteraction.RequestViewingAppointmentChanged
import at.is24.mobile.contact.ContactFormInteraction.SubmitClicked
import at.is24.mobile.contact.ContactFormInteraction.TriggerLoginWallClicked
import at.is24.mobile.contact.ContactFormInteraction.TriggerPayWallClicked
import at.is24.mobile.contact.config.SEND_CONTACT_REQUEST_TO_API
import at.is24.mobile.contact.domain.ContactField
import at.is24.mobile.contact.domain.ContactForm
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.realtor.PropertyProviderGeneralData
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import com.valmelix.chameleon.Chameleon
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The contact form of one expose: loads the form for the expose, keeps the user's input and sends
 * it through [ContactRequestService]. While the user may not contact yet, the login or plus wall
 * stands in the form's place. Subclasses only say how the edit-profile click is reported.
 */
abstract class BaseContactFormViewModel(
    val contactRequestService: ContactRequestService,
    val chameleon: Chameleon,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    val canHostLoginWall: CanHostLoginWall,
    val navigator: NoNavControllerNavigator,
    val profileNavigator: ProfileCoordinator,
    val stringResourceLoader: StringResourceLoader,
    val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    /**
     * Both the allowance collection and every submission run in this scope, which is built on
     * viewModelScope.
     */
    private val scope = viewModelScope.withErrorLogger("Error in ContactFormViewModel")

    /**
     * Starts at Init, and setupOnce sets it back to Init for each new expose.
     */
    private val _state = MutableStateFlow<ContactFormViewModelState>(ContactFormViewModelState.Init)
    val state: StateFlow<ContactFormViewModelState> = _state

    /**
     * Assigned only by setupOnce. Reading any of these three before its first call throws
     * UninitializedPropertyAccessException, as the wall branch of onInteract would.
     */
    lateinit var expose: BaseExpose
    lateinit var referrer: ExposeReferrer
    lateinit var trigger: ContactTrigger

    /** The form with the user's current input; null until it is loaded. */
    private var contactForm: ContactForm? = null
    /**
     * Field keys the UI reports as invalid; any entry blocks submit even when every mandatory
     * field is filled.
     */
    private val fieldsWithError = mutableSetOf<String>()
    /**
     * Set from each form load and cleared by an edit-profile click or a blocked submit; setupOnce
     * does not reset it.
     */
    private var showMinimized = false
    /**
     * Turned on by a blocked submit and reset only when setupOnce switches to another expose; it
     * is published as shouldInvalidateInitialValue.
     */
    private var showErrors = false
    /**
     * Cancelled when setupOnce switches expose, so allowance values for the previous expose cannot
     * overwrite the new expose's state.
     */
    private var allowanceJob: Job? = null

    abstract fun reportEditUserProfileClicked()

    /**
     * Only the first call for an expose sets the form up; later calls for the same expose keep the
     * input and state the user has reached.
     */
    fun setupOnce(expose: BaseExpose, referrer: ExposeReferrer, trigger: ContactTrigger) {
        // Example: a second call with an expose of the same id, even with another referrer or
        // trigger, returns here and keeps the first call's referrer and trigger.
        if (this::expose.isInitialized && this.expose.id == expose.id) return
        this.expose = expose
        this.referrer = referrer
        this.trigger = trigger
        contactForm = null
        fieldsWithError.clear()
        showErrors = false
        allowanceJob?.cancel()
        allowanceJob = null
        _state.value = ContactFormViewModelState.Init
        // Editorial properties never start the allowance collection, so their state stays
        // EditorialProperty.
        if (expose.isEditorialProperty()) {
            _state.value = ContactFormViewModelState.EditorialProperty
            return
        }
        allowanceJob = userFeatureAllowanceChecker.getContactFeatureAllowanceForExposeFlow(expose)
            .onEach { allowance -> onAllowanceChanged(expose, allowance) }
            .launchIn(scope)
    }

    private suspend fun onAllowanceChanged(expose: BaseExpose, allowance: ContactFeatureAllowance) {
        // A sent request stays confirmed whatever the user's status becomes.
        if (_state.value is ContactFormViewModelState.SentSuccess) return
        // Every allowance value re-decides the walls, so the state can move from a wall to the
        // form and back as the allowance changes.
        when (allowance) {
            ContactFeatureAllowance.AFTER_LOGIN ->
                _state.value = ContactFormViewModelState.LoginWall(
                    PropertyProviderGeneralData.from(expose).name.orEmpty(),
                )
            ContactFeatureAllowance.AFTER_PLUS ->
                _state.value = ContactFormViewModelState.PayWall(plusMinutesLeft(expose))
            else -> {
                // Only the first allowance value without a wall loads the form, and later ones
                // reuse it with the user's input. A failed load caches nothing, so the next
                // allowance value tries again.
                val form = contactForm ?: try {
                    withContext(backgroundDispatcherProvider.backgroundDispatcher) {
                        contactRequestService.prepareContactForm(expose)
                    }.also {
                        contactForm = it
                        // With every mandatory detail already known, only the message is asked for.
                        showMinimized = it.getMissingMandatoryFieldsExceptMessage().isEmpty()
                    }
                } catch (exception: Exception) {
                    Logger.e(exception, "could not load contact form")
                    // The error replaces whatever state was shown; this method starts no retry
                    // itself.
                    _state.value = ContactFormViewModelState.LoadError(exception)
                    return
                }
                // isSending and the failure are cleared explicitly, not carried over from the
                // current state.
                publishDataInput(form, isSending = false, sendingFailedException = null)
            }
        }
    }

    /**
     * Edits and submit are ignored while contactForm is null. Wall clicks, edit-profile reports
     * and error flags still take effect.
     */
    internal fun onInteract(interaction: ContactFormInteraction) {
        val form = contactForm
        when (interaction) {
            is TriggerPayWallClicked, is TriggerLoginWallClicked, is MoreContentAction ->
                userFeatureAllowanceChecker.showWall(canHostLoginWall, expose, LoginWallSource.CONTACT_FORM)
            is EditUserProfileClicked -> {
                reportEditUserProfileClicked()
                showMinimized = false
                form?.let { publishDataInput(it) }
            }
            is SubmitClicked -> if (form != null) submit(form)
            is InputFieldErrorChanged -> {
                // The set changes without a publish, so the state only shows the change after the
                // next publishDataInput call.
                if (interaction.hasError) fieldsWithError.add(interaction.field) else fieldsWithError.remove(interaction.field)
            }
            else -> if (form != null) {
                val data = form.data
                val changed = when (interaction) {
                    is InputFieldValueChanged -> {
                        val value = interaction.value
                        // A key that matches no ContactField apiName, or a field without a case
                        // here, leaves the data unchanged, but the form is still republished.
                        when (ContactField.entries.firstOrNull { it.apiName == interaction.field }) {
                            ContactField.FIRSTNAME -> data.copy(firstName = value)
                            ContactField.LASTNAME -> data.copy(lastName = value)
                            ContactField.EMAIL -> data.copy(email = value)
                            ContactField.PHONENUMBER -> data.copy(phoneNumber = value)
                            ContactField.ADDRESS -> data.copy(street = value)
                            ContactField.ZIPCODE -> data.copy(postalCode = value)
                            ContactField.CITY -> data.copy(city = value)
                            ContactField.MESSAGE -> data.copy(message = value)
                            else -> data
                        }
                    }
                    is NegotiatePriceChanged -> data.copy(requestPrice = interaction.value)
                    is RequestAddressChanged -> data.copy(requestAddress = interaction.value)
                    is RequestViewingAppointmentChanged -> data.copy(requestAppointment = interaction.value)
                    is RequestMoreInformationChanged -> data.copy(requestMoreInformation = interaction.value)
                    is OneClickContactChanged -> data.copy(isOneClickRequestEnabled = interaction.value)
                    is HomeownerChanged -> data.copy(isHomeowner = interaction.value)
                    else -> data
                }
                // Each edit stores a new copy of the form and publishes it; publishDataInput's
                // defaults keep the current isSending and failure.
                contactForm = form.copy(data = changed).also { publishDataInput(it) }
            }
        }
    }

    private fun submit(form: ContactForm) {
        // Example: one field flagged invalid, with nothing missing, still blocks sending and turns
        // showErrors on.
        if (fieldsWithError.isNotEmpty() || form.getMissingMandatoryFields().isNotEmpty()) {
            // The full form opens with every missing or invalid field marked.
            showErrors = true
            showMinimized = false
            publishDataInput(form)
            return
        }
        // A second click while a request is in flight is dropped, so only one request is sent at a
        // time.
        if ((_state.value as? ContactFormViewModelState.DataInput)?.isSending == true) return
        publishDataInput(form, isSending = true, sendingFailedException = null)
        scope.launch {
            try {
                val addedToShortlist = withContext(backgroundDispatcherProvider.backgroundDispatcher) {
                    contactRequestService.submit(expose, form.data, referrer, trigger)
                }
                _state.value = ContactFormViewModelState.SentSuccess(
                    addedToShortlist = addedToShortlist,
                    sendingDisabled = !chameleon[SEND_CONTACT_REQUEST_TO_API],
                    contactedAtTimestamp = System.currentTimeMillis(),
                )
            } catch (exception: Exception) {
                // The failure brings back the form with the exception attached and isSending
                // false, so the user can submit again.
                publishDataInput(form, isSending = false, sendingFailedException = exception)
            }
        }
    }

    /**
     * Called without the optional arguments, it keeps isSending and sendingFailedException from
     * the current DataInput state. From any other state these fall back to false and null.
     */
    private fun publishDataInput(
        form: ContactForm,
        isSending: Boolean = (_state.value as? ContactFormViewModelState.DataInput)?.isSending ?: false,
        sendingFailedException: Throwable? =
            (_state.value as? ContactFormViewModelState.DataInput)?.sendingFailedException,
    ) {
        val data = form.data
        // A field missing from form.map yields null. A present field carries its current value,
        // empty for null, and its mandatory flag.
        fun field(field: ContactField): ContactFormViewData.InputFieldConfiguration? =
            form.map[field]?.let {
                ContactFormViewData.InputFieldConfiguration(field.apiName, field.fromData(data).orEmpty(), it.mandatory)
            }
        _state.value = ContactFormViewModelState.DataInput(
            contactFormData = ContactFormViewData(
                firstName = field(ContactField.FIRSTNAME),
                lastName = field(ContactField.LASTNAME),
                message = field(ContactField.MESSAGE),
                phoneNumber = field(ContactField.PHONENUMBER),
                email = field(ContactField.EMAIL),
                street = field(ContactField.ADDRESS),
                postalCode = field(ContactField.ZIPCODE),
                city = field(ContactField.CITY),
                isOneClickContactEnabled = data.isOneClickRequestEnabled,
                isHomeowner = data.isHomeowner,
                requestPrice = data.requestPrice,
                requestAddress = data.requestAddress,
                requestAppointment = data.requestAppointment,
                requestMoreInformation = data.requestMoreInformation,
            ),
            showPriceNegotiationCheckbox = form.showNegotiatePriceCheckbox,
            showMinimized = showMinimized,
            showDebugNotSentHint = !chameleon[SEND_CONTACT_REQUEST_TO_API],
            shouldInvalidateInitialValue = showErrors,
            isSending = isSending,
            sendingFailedException = sendingFailedException,
        )
    }

    /** Minutes left of the plus feature that contacting this expose requires, at most a year. */
    private fun plusMinutesLeft(expose: BaseExpose): Long {
        // Example: a CONSUMER_PLUS feature valid ten more days gives 14400 minutes. No such
        // feature means LocalDateTime.MAX, which is capped at 365 days, or 525600 minutes. A date
        // already past gives a negative duration, which is clamped to 0.
        val now = LocalDateTime.now()
        val until = expose.requiredFeaturesContact?.features
            ?.find { it.name == "CONSUMER_PLUS" }?.until ?: LocalDateTime.MAX
        val maxUntil = now.plusDays(365)
        return Duration.between(now, if (maxUntil.isBefore(until)) maxUntil else until).toMinutes().coerceAtLeast(0)
    }
}
