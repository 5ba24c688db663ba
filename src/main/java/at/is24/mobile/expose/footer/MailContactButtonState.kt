/*
 * Pairs a contact-feature allowance with a listed flag; DEFAULT starts from OK_DEFAULT and an
 * unlisted state.
 */
package at.is24.mobile.expose.footer

import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance

data class MailContactButtonState(
    val contactFeatureAllowance: ContactFeatureAllowance,
    val isExposeListed: Boolean,
) {
    companion object {
        val DEFAULT = MailContactButtonState(ContactFeatureAllowance.OK_DEFAULT, false)
    }
}
