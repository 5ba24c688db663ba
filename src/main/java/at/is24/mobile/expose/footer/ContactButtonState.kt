package at.is24.mobile.expose.footer

import at.is24.mobile.expose.logic.ContactButtonLogic
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance

data class ContactButtonState(
    val contactFeatureAllowance: ContactFeatureAllowance,
    val enabled: Boolean,
) {
    companion object {
        /**
         * Contact is allowed via OK_DEFAULT and the button is enabled.
         */
        val DEFAULT = ContactButtonState(ContactFeatureAllowance.OK_DEFAULT, enabled = true)

        /**
         * The mail button's state that the listing screen shows for the buttons' view state
         * (its sections and key facts take it as a MailContactButtonState).
         */
        fun createFrom(viewState: ContactButtonLogic.ContactButtonsViewState): MailContactButtonState =
            viewState.mailButtonState
    }
}
