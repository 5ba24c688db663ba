/*
 * Stores the arguments of one ContactFormCheckboxesWidget call and, when invoked with a Composer,
 * calls the widget again with exactly those values. The class is itself a function of (Composer,
 * Int), so an instance can be handed over wherever a recompose callback of that shape is expected.
 * Its fields are fixed at construction, so every call passes the same values.
 */
package at.is24.mobile.contact.checkboxes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

/**
 * Re-runs [ContactFormCheckboxesWidget] with the captured arguments when its scope is recomposed.
 */
class ContactFormCheckboxesWidgetContent(private val showNegotiatePriceCheckbox: Boolean,
                                         private val negotiatePrice: Boolean,
                                         private val exactAddress: Boolean,
                                         private val appointment: Boolean,
                                         private val moreInformation: Boolean,
                                         private val onNegotiatePriceClicked: (Boolean) -> Unit,
                                         private val onExactAddressClicked: (Boolean) -> Unit,
                                         private val onAppointmentClicked: (Boolean) -> Unit,
                                         private val onMoreInformationClicked: (Boolean) -> Unit,
                                         private val modifier: Modifier,
                                         private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored changed bits get their lowest bit forced on (changed or 1, so 4 becomes 5),
        // pass through Updater.updateChangedFlags and go in as the widget's final argument.
        ContactFormCheckboxesWidget(
            showNegotiatePriceCheckbox = showNegotiatePriceCheckbox,
            negotiatePrice = negotiatePrice,
            exactAddress = exactAddress,
            appointment = appointment,
            moreInformation = moreInformation,
            onNegotiatePriceClicked = onNegotiatePriceClicked,
            onExactAddressClicked = onExactAddressClicked,
            onAppointmentClicked = onAppointmentClicked,
            onMoreInformationClicked = onMoreInformationClicked,
            modifier = modifier,
            composer,
            Updater.updateChangedFlags(changed or 1))
    }
}
