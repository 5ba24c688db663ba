/*
 * Loads a contact form for an expose and submits it, running service calls on a background
 * coroutine scope and switching to the main dispatcher for every view update. loadContactFields
 * stores the expose and trigger, fetches the form, then hands it to onConfigurationLoaded, which
 * draws fields, checkboxes and keyboard focus. The ViewListener submit path reuses the stored
 * expose and trigger plus the externally set referrer, so loading must come first.
 */
package at.is24.mobile.contact

import at.is24.mobile.contact.config.ContactCheckboxConfig
import at.is24.mobile.contact.config.ContactCheckboxExperiment
import at.is24.mobile.contact.config.SEND_CONTACT_REQUEST_TO_API
import at.is24.mobile.contact.domain.ContactField
import at.is24.mobile.contact.domain.ContactFormData
import at.is24.mobile.contact.domain.ContactForm
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.profilesettings.ContactProfileSettingsPresenter
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger

import com.valmelix.chameleon.Chameleon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactPresenter(
    private val contactRequestService: ContactRequestService,
    private val chameleon: Chameleon,
    private val profileSettingsPresenter: ContactProfileSettingsPresenter?,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {
    /**
     * Only the submit path reads this field, and a null view there just skips the UI updates.
     */
    var view: ContactFormView? = null
    private val scope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher)

    private var contactForm: ContactForm? = null
    private lateinit var expose: BaseExpose
    private lateinit var trigger: ContactTrigger
    /**
     * Must be assigned before a submit, as only the caller sets it.
     */
    lateinit var referrer: ExposeReferrer

    inner class ViewListener : ContactFormView.Listener {

        override fun onSubmitClicked(formData: ContactFormData) {
            scope.launch {
                try {
                    // Read before submitting, and its negation is passed to the success screen.
                    val isSendContactRequestToApiEnabled = chameleon.get(SEND_CONTACT_REQUEST_TO_API)

                    val addedToShortList = contactRequestService.submit(expose, formData, referrer, trigger)
                    withContext(Dispatchers.Main) {
                        view?.showSuccessScreenAndFinish(
                            addedToShortList,
                            !isSendContactRequestToApiEnabled,
                        )
                    }
                } catch (e: Exception) {
                    // The view is returned to its ready state before the error shows.
                    Logger.e(e)
                    withContext(Dispatchers.Main) {
                        view?.displayReady()
                        view?.showError(e)
                    }
                }
            }
        }
    }

    fun loadContactFields(
        expose: BaseExpose,
        trigger: ContactTrigger,
        view: ContactFormView,
    ) {
        this.expose = expose
        this.trigger = trigger
        scope.launch {
            try {
                val contactForm = contactRequestService.prepareContactForm(expose, trigger)

                withContext(Dispatchers.Main) {
                    // Stored on Main, so it is written on the same thread as the view updates.
                    this@ContactPresenter.contactForm = contactForm
                    Logger.d("ESCW - loaded contact form, saved contactForm " + contactForm)
                    onConfigurationLoaded(view, contactForm)
                }
            } catch (e: Exception) {
                Logger.e(e)
                // Errors go to the view argument, on Main.
                withContext(Dispatchers.Main) {
                    view.displayReady()
                    view.showError(e)
                }
            }
        }
    }

    internal fun onConfigurationLoaded(
        view: ContactFormView,
        contactForm: ContactForm,
    ) {
        view.displayReady()
        view.showFields(contactForm)

        // A config of another type throws here, which the caller's catch turns into a shown error.
        val contactCheckboxConfig = chameleon[ContactCheckboxConfig] as ContactCheckboxExperiment.Variant
        if (contactCheckboxConfig.shouldShowOnTop()) {
            // The checkboxes start checked only for ADDRESS_BUTTON, so any other trigger gives
            // false; this reads the trigger field set in loadContactFields.
            val defaultCheckboxState = trigger == ContactTrigger.ADDRESS_BUTTON
            view.displayContactCheckboxes(defaultCheckboxState, contactForm)
        } else view.hideContactCheckboxes()

        // Each empty or blank entry is reduced to its ContactField, and the keyboard opens on the
        // first of them.
        val fieldsToFocus: List<ContactField> = contactForm.nullOrBlankFields.map { field -> field.field }
        if (fieldsToFocus.isNotEmpty()) {
            Logger.d("showing keyboard for configuration $fieldsToFocus")
            view.showKeyboardOnFirstOfFields(fieldsToFocus)
        }
    }
}
