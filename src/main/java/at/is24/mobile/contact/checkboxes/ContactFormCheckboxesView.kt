/*
 * Embeds a Compose checkbox group in the classic View hierarchy and keeps each checkbox's checked
 * value in a field that callers read back after the user is done. setDefaultData seeds or clears
 * those fields. Content then hands this view and one callback per checkbox to the composable, and
 * each callback writes the new checked value into its matching field.
 */
package at.is24.mobile.contact.checkboxes

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

import at.is24.mobile.android.libcompose.theme.CosmaTheme

@SuppressLint("ViewConstructor")
class ContactFormCheckboxesView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0) {

    /**
     * Private setter, so only setDefaultData decides whether the negotiate-price checkbox is
     * offered.
     */
    var showNegotiatePriceCheckbox by mutableStateOf(false)
        private set

    /**
     * This is a plain field rather than Compose state, so writing it does not on its own trigger
     * recomposition.
     */
    var requestNegotiatePrice = false
    var requestExactAddress by mutableStateOf(false)
        internal set
    var requestAppointment by mutableStateOf(false)
        internal set
    var requestMoreInformation by mutableStateOf(false)
        internal set

    /**
     * Resets all checkboxes; only the negotiate price visibility and the exact address value are taken over.
     */
    fun setDefaultData(showNegotiatePriceCheckbox: Boolean, requestExactAddress: Boolean) {
        this.showNegotiatePriceCheckbox = showNegotiatePriceCheckbox
        requestNegotiatePrice = false
        this.requestExactAddress = requestExactAddress
        requestAppointment = false
        requestMoreInformation = false
    }

    @Composable
    override fun Content() {
        CosmaTheme {
            // Passing this lets the content read the state-backed fields directly. After a user
            // toggles a box, reading the matching request field returns the latest choice.
            ContactFormCheckboxesContent(
                contactFormCheckboxesView = this,
                onNegotiatePriceChecked = { requestNegotiatePrice = it },
                onExactAddressChecked = { requestExactAddress = it },
                onAppointmentChecked = { requestAppointment = it },
                onMoreInformationChecked = { requestMoreInformation = it },
            )
        }
    }
}
