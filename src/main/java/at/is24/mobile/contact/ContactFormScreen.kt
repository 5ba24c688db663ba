/*
 * Renders the standalone contact form from two view models' state flows. The form view model's
 * state picks between the form widget and the sent confirmation, and the provider view model only
 * supplies the name heading. A failed send is read from the DataInput state and reported through
 * onNetworkDialogRequested. The caller owns showNetworkDialog: the dialog shows only while it is
 * true and must be cleared in onNetworkDialogDismissed.
 */
package at.is24.mobile.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.contact.form.ContactFormViewConfig
import at.is24.mobile.contact.form.ContactFormWidget
import at.is24.mobile.contact.realtor.PropertyProviderViewModel
import at.is24.mobile.contact.realtor.PropertyProviderViewState

/**
 * The standalone contact form: the provider's name, the form (or the wall that stands in its
 * place) and, once sent, the confirmation with a button that closes the screen. A failed send asks
 * for the network dialog.
 */
@Composable
internal fun ContactFormScreen(
    contactFormViewModel: BaseContactFormViewModel,
    onNetworkDialogDismissed: () -> Unit,
    onNetworkDialogRequested: () -> Unit,
    propertyProviderViewModel: PropertyProviderViewModel,
    onNavigateUp: () -> Unit,
    showNetworkDialog: Boolean,
) {
    // collectAsState without an initial value needs StateFlows, so each new value of either flow
    // recomposes the screen.
    val state by contactFormViewModel.state.collectAsState()
    val providerState by propertyProviderViewModel.viewState.collectAsState()

    // Only the DataInput state carries a send failure; every other state gives null here, so no
    // dialog is requested.
    val sendingFailedException = (state as? ContactFormViewModelState.DataInput)?.sendingFailedException
    // Keyed on the exception, so the effect runs again only when a different failure arrives.
    // Recomposing with the same failure does not request the dialog a second time.
    LaunchedEffect(sendingFailedException) {
        if (sendingFailedException != null) onNetworkDialogRequested()
    }

    // Scroll comes before padding, so the 16 dp padding sits inside the scrolled content and moves
    // with it.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        (providerState as? PropertyProviderViewState.DATA)?.providerData?.name?.let {
            // The heading appears only when the provider state is DATA with a non-null name;
            // otherwise the form starts without it.
            Text(text = it, style = CosmaFonts.H3)
        }
        // Every state other than SentSuccess is handed unchanged to ContactFormWidget, which
        // decides what to draw for it.
        when (val current = state) {
            is ContactFormViewModelState.SentSuccess -> {
                Text(
                    text = stringResource(R.string.expose_contact_form_sent),
                    modifier = Modifier.padding(top = 16.dp),
                )
                // Closing only calls onNavigateUp; the form state is not reset here.
                CosmaButton(
                    onClick = onNavigateUp,
                    text = stringResource(R.string.close),
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                )
            }
            else -> ContactFormWidget(
                contactFormViewModelState = current,
                modifier = Modifier.fillMaxWidth(),
                config = ContactFormViewConfig(true, true),
                onInteract = contactFormViewModel::onInteract,
            )
        }
    }

    // The dialog is drawn outside the scrolling column. Both the outside-tap dismissal and the
    // button call the same callback, so the caller must set the flag back to false there or the
    // dialog stays.
    if (showNetworkDialog) {
        AlertDialog(
            onDismissRequest = onNetworkDialogDismissed,
            confirmButton = {
                TextButton(onClick = onNetworkDialogDismissed) { Text(stringResource(R.string.close)) }
            },
            text = { Text(stringResource(R.string.contact_sending_failed)) },
        )
    }
}
