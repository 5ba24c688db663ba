/*
 * Builds the contact-details step of the finance calculator as a Compose screen hosted in a
 * fragment. Creation first asks the location view model to load nationalities and seeds the
 * contact-details view model from the current finance profile, so both are ready before the UI is
 * composed. The view holds two pieces of screen state: whether the fine-print dialog is open, and
 * the scroll position. The scroll position drives the top bar, and a callback from the content can
 * open the dialog.
 */
package at.is24.mobile.finance.calculator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.finance.calculator.viewmodels.ContactDetailsViewModel
import at.is24.mobile.finance.calculator.viewmodels.LocationSearchViewModel

class Step6ContactDetailsFragment : AbstractFinanceFragment() {

    /**
     * Both view models are activity-scoped, so other fragments of the same activity share these
     * instances; both are built by the inherited factory.
     */
    internal val locationViewModel: LocationSearchViewModel by activityViewModels { factory }
    val contactDetailsViewModel: ContactDetailsViewModel by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationViewModel.loadNationalities()
        // Passes a one-time snapshot of the profile state's current value, so later profile
        // changes do not reach this call.
        contactDetailsViewModel.initWithFinanceProfile(viewModel.profileState.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    // A plain remember survives recomposition but not a configuration change, so
                    // an open dialog closes after rotation.
                    var showFinePrintDialog by remember { mutableStateOf(false) }
                    val scrollState = rememberScrollState()
                    // derivedStateOf makes readers recompose only when the boolean flips, not on
                    // every scroll pixel.
                    val canScrollForward by remember {
                        derivedStateOf { scrollState.canScrollForward }
                    }

                    if (showFinePrintDialog) {
                        FinePrintAlertDialog { showFinePrintDialog = false }
                    }

                    // The content lambda gets a callback that sets the dialog flag directly, so
                    // passing true opens the dialog and false closes it.
                    CosmaScaffold(
                        topBar = { ContactDetailsTopBar(this@Step6ContactDetailsFragment, canScrollForward) },
                        content = { ContactDetailsContent(this@Step6ContactDetailsFragment, scrollState) { showFinePrintDialog = it } }
                    )
                }
            }
        }
    }

    @Composable
    private fun FinePrintAlertDialog(onDismiss: () -> Unit) {
        // Tapping outside, pressing back and pressing OK all close the dialog through the same
        // onDismiss.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.fuse_finanzierungsrechner_hinweis_pflichtfelder)) },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.is24_ok)) } },
            text = {
                Text(
                    text = stringResource(R.string.fusefinanzierungsrechner_kontakttdaten_fine_print)
                )
            }
        )
    }
}
