/*
 * Keeps no state of its own. Each box shows the value it is given and hands each toggle to its
 * callback, so a box changes only once the caller feeds the new value back. The rows appear in a
 * fixed order: price, address, appointment, more information. An optional focus requester is
 * attached to the whole column rather than to any single row.
 */
package at.is24.mobile.contact.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaCheckboxRow

/**
 * The request checkboxes of the contact form, each showing its current value and reporting each
 * toggle; the price negotiation one only where the seller offers it.
 */
@Composable
internal fun ContactFormCheckboxesWidget(
    showPriceNegotiationCheckbox: Boolean,
    requestPrice: Boolean,
    requestAddress: Boolean,
    requestViewingAppointment: Boolean,
    requestMoreInformation: Boolean,
    onNegotiatePriceChanged: (Boolean) -> Unit,
    onRequestAddressChanged: (Boolean) -> Unit,
    onRequestViewingAppointmentChanged: (Boolean) -> Unit,
    onRequestMoreInformationChanged: (Boolean) -> Unit,
    focusRequester: FocusRequester?,
) {
    // One full-width modifier is shared by every row.
    val rowModifier = Modifier.fillMaxWidth()
    // Without a focus requester the column gets a plain Modifier and cannot be focused through
    // one.
    Column(
        modifier = focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier,
        verticalArrangement = Arrangement.spacedBy(CosmaPadding.HALF_GAP),
    ) {
        // When the flag is false, requestPrice and onNegotiatePriceChanged are ignored.
        if (showPriceNegotiationCheckbox) {
            CosmaCheckboxRow(requestPrice, onNegotiatePriceChanged, R.string.contact_checkbox_price, rowModifier)
        }
        CosmaCheckboxRow(requestAddress, onRequestAddressChanged, R.string.contact_checkbox_address, rowModifier)
        CosmaCheckboxRow(
            requestViewingAppointment,
            onRequestViewingAppointmentChanged,
            R.string.contact_checkbox_appointment,
            rowModifier,
        )
        CosmaCheckboxRow(
            requestMoreInformation,
            onRequestMoreInformationChanged,
            R.string.contact_checkbox_more_information,
            rowModifier,
        )
    }
}
