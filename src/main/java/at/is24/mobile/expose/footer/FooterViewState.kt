/*
 * Selects the footer layout: DEFAULT carries contact allowance and per-button enable flags, and
 * EDITORIAL_PROPERTY carries only whether plus is needed.
 */
package at.is24.mobile.expose.footer

import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance

sealed class FooterViewState {

    data class DEFAULT(
        val contactFeatureAllowance: ContactFeatureAllowance,
        val enableCallButton: Boolean,
        val enableMailButton: Boolean,
    ) : FooterViewState()

    data class EDITORIAL_PROPERTY(
        val plusNeeded: Boolean,
    ) : FooterViewState()
}
