/*
 * Presents the profile-settings switches of the contact form and reports the homeowner choice just
 * before the form is submitted. setup sets switch visibility, then asks the service for the stored
 * settings. The settings callback copies the checked flags and only then attaches the view
 * listener. handleBeforeFormSubmit reads those flags, so values loaded in setup shape the event it
 * reports.
 */
package at.is24.mobile.contact.profilesettings

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.contact.reporting.ContactHomeownerReportingEvents
import at.is24.mobile.log.Logger
import at.is24.mobile.user.UserDataRepository

import com.valmelix.chameleon.Chameleon

class ContactProfileSettingsPresenter(
    private val chameleon: Chameleon,
    private val reporting: Reporting,
    private val contactProfileSettingsService: ContactProfileSettingsService,
    private val userDataRepository: UserDataRepository
) {

    /**
     * Starts false. Together with isHomeownerChecked it selects one of four reporting events.
     */
    private var wasHomeownerInteracted = false
    private var isHomeownerChecked: Boolean = false
    private var isOneClickChecked: Boolean = false
    /**
     * Lazy, so the repository is consulted once, on first use in either setup or
     * handleBeforeFormSubmit.
     */
    private val isHomeOwnerSwitchVisible by lazy { shouldShowHomeOwnerSwitch(userDataRepository) }

    fun setup(view: ContactProfileSettingsViewContract) {
        with(view) {
            setHomeownerVisible(isHomeOwnerSwitchVisible)
            setOneClickContactVisible(true)
        }

        // The listener is attached inside the callback, so no interaction reaches the presenter
        // before the stored flags are set.
        contactProfileSettingsService.areSettingsChecked { setting ->
            this.isHomeownerChecked = setting.isHomeowner
            this.isOneClickChecked = setting.isOneClickContactEnabled
            view.setInteractionListener(ViewListener())
        }
    }

    /**
     * Nothing is tracked when the homeowner switch is hidden.
     */
    fun handleBeforeFormSubmit() {
        if (!isHomeOwnerSwitchVisible) return

        Logger.d("wasInteracted = $wasHomeownerInteracted && isChecked = $isHomeownerChecked ")
        // The four branches cover every combination. For example, an untouched switch loaded as
        // checked reports CONTACTED_EMAIL_HOMEOWNER_TRUE.
        when {
            wasHomeownerInteracted && isHomeownerChecked -> {
                reporting.trackEvent(ContactHomeownerReportingEvents.HOMEOWNER_CHECKBOX_ACTIVATED)
            }
            wasHomeownerInteracted && !isHomeownerChecked -> {
                reporting.trackEvent(ContactHomeownerReportingEvents.HOMEOWNER_CHECKBOX_DEACTIVATED)
            }
            !wasHomeownerInteracted && isHomeownerChecked -> {
                reporting.trackEvent(ContactHomeownerReportingEvents.CONTACTED_EMAIL_HOMEOWNER_TRUE)
            }
            !wasHomeownerInteracted && !isHomeownerChecked -> {
                reporting.trackEvent(ContactHomeownerReportingEvents.CONTACTED_EMAIL_HOMEOWNER_FALSE)
            }
        }
    }

    /**
     * Declared inner so it can reach the presenter's fields.
     */
    inner class ViewListener : ContactProfileSettingsViewContract.Listener
}
