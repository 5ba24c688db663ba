/*
 * Shows the contact-details step of a finance flow as a Compose screen hosted in a fragment. On
 * creation it asks the location view model to load nationalities and seeds the contact-details
 * view model from the inherited viewModel's finance profile. The composed content then observes
 * both view models and renders one form. Each field edit is sent back as a transform of the
 * current profile, and submission goes through the inherited viewModel. A fine-print dialog and a
 * birthday date picker open from the form, driven by local Compose state.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.finance.SEND_FINANCE_LEADS_TO_API
import at.is24.mobile.finance.flt_mc_new.composables.ContactDetailsForm
import at.is24.mobile.finance.flt_mc_new.viewmodels.ContactDetailsViewModel
import at.is24.mobile.finance.flt_mc_new.viewmodels.LocationSearchViewModel
import com.google.android.material.datepicker.MaterialDatePicker

class Step6ContactDetailsFragment : AbstractFinanceFragment() {
    /**
     * Both view models are scoped to the activity rather than the fragment, so other fragments of
     * the same activity get the same instances and the same state; the inherited factory builds
     * them.
     */
    private val locationViewModel by activityViewModels<LocationSearchViewModel> { factory }
    private val contactDetailsViewModel by activityViewModels<ContactDetailsViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so both loads start before the first composition
        // reads nationalities or the contact state.
        locationViewModel.loadNationalities(resources)
        contactDetailsViewModel.initWithFinanceProfile(viewModel.state.value?.financeProfile)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    // Kept with remember, so the flag survives recomposition but not a
                    // configuration change; while it is true the dialog stays composed above the
                    // scaffold.
                    var openFinePrintDialog by remember { mutableStateOf(false) }
                    if (openFinePrintDialog) {
                        FinePrintAlertDialog { openFinePrintDialog = false }
                    }
                    CosmaScaffold(topBar = {
                        CosmaTopBar(
                            titleId = R.string.mortgage_calculator_title,
                            navigationIcon = { onBackPressed() },
                            actions = { IconButton(onClick = { onSaveForLaterClicked() }) { Icon(Icons.Filled.Favorite, contentDescription = null) } },
                        )
                    }) {
                        // Local UI state that turns true only when a submit passes the
                        // submitEnabled check further down.
                        var isSubmitting by remember { mutableStateOf(false) }
                        // This cast requires the hosting activity to be an AppCompatActivity; any
                        // other host throws a ClassCastException here. The picker needs its
                        // supportFragmentManager.
                        val context = LocalContext.current as AppCompatActivity
                        val nationalities by locationViewModel.nationalities.observeAsState()
                        // EMPTY is the initial value, so state.value is non-null before the
                        // LiveData emits; financeProfile may still be null.
                        val state = contactDetailsViewModel.state.observeAsState(ContactDetailsViewModel.State.EMPTY)
                        val user = state.value.financeProfile
                        // Preselects the stored birth date when the profile has one; otherwise the
                        // picker opens with its default selection. The picker's own toString()
                        // serves as a per-instance fragment tag. A confirmed choice comes back as
                        // a UTC epoch-millisecond Long and is passed on to changeBirthDate.
                        val openBirthdayPicker: () -> Unit = {
                            val timestamp = user?.birthDateAsUtcTimestamp()
                            val picker = MaterialDatePicker.Builder.datePicker()
                                .also { builder -> if (timestamp != null) builder.setSelection(timestamp) }
                                .build()
                                .also { picker -> picker.show(context.supportFragmentManager, picker.toString()) }
                            picker.addOnPositiveButtonClickListener { timestamp: Long ->
                                contactDetailsViewModel.changeBirthDate(timestamp)
                            }
                        }
                        // Text fields get an empty string when the profile or the field is null,
                        // while gender, occupation and workTime stay nullable. With no profile,
                        // for example, showWorkTimeSelect is false and the nationality list is
                        // empty until it loads.
                        ContactDetailsForm(
                            gender = user?.gender,
                            firstName = user?.name ?: "",
                            lastName = user?.lastName ?: "",
                            birthDate = user?.birthday ?: "",
                            nationality = user?.nationality ?: "",
                            email = user?.email ?: "",
                            phoneNumber = user?.phone ?: "",
                            occupation = user?.occupation,
                            workTime = user?.workTime,
                            showWorkTimeSelect = user?.workTimesSelectable() ?: false,
                            nationalities = nationalities ?: emptyList(),
                            onGenderChanged = { gender -> contactDetailsViewModel.updateDataWithProfile { it.copy(gender = gender) } },
                            onFirstNameChanged = { name -> contactDetailsViewModel.updateDataWithProfile { it.copy(name = name) } },
                            onLastNameChanged = { surname -> contactDetailsViewModel.updateDataWithProfile { it.copy(lastName = surname) } },
                            onPhoneNumberChanged = { phoneNumber -> contactDetailsViewModel.updateDataWithProfile { it.copy(phone = phoneNumber) } },
                            onWorkTimeSelected = { selectedWorkTime -> contactDetailsViewModel.updateDataWithProfile { it.copy(workTime = selectedWorkTime) } },
                            onOccupationSelected = { selectedOccupation ->
                                contactDetailsViewModel.updateDataWithProfile {
                                    // Like every other callback here, this only hands
                                    // updateDataWithProfile a function that copies the current
                                    // profile with a single changed field. The view model applies
                                    // it, and the form redraws from the state it emits.
                                    it.copy(
                                        occupation = selectedOccupation
                                    )
                                }
                            },
                            onEmailChanged = { email -> contactDetailsViewModel.updateDataWithProfile { it.copy(email = email) } },
                            openBirthdayPicker = openBirthdayPicker,
                            onNationalityChanged = { nationality -> contactDetailsViewModel.updateDataWithProfile { it.copy(nationality = nationality) } },
                            onOpenFinePrintDialog = { openFinePrintDialog = true },
                            onSubmitRequested = {
                                if (state.value.submitEnabled) {
                                    // submitEnabled is read at click time, not from the value
                                    // captured at composition. The spinner flag is set before the
                                    // request, and the request is made only when a profile exists.
                                    isSubmitting = true
                                    // The finance request goes through the inherited shared
                                    // viewModel, not through contactDetailsViewModel.
                                    user?.let { viewModel.submitFinanceRequestForProfile(it) }
                                }
                            },
                            setErrorState = { key, newState -> contactDetailsViewModel.onValidationError(key, newState) },
                            submitEnabled = state.value.submitEnabled,
                            showSubmitInformation = viewModel.chameleon[SEND_FINANCE_LEADS_TO_API],
                            isSubmitting = isSubmitting,
                        )
                    }
                }
            }
        }
    }

    /**
     * Both the OK button and an outside dismiss call the same callback, which resets
     * openFinePrintDialog and removes the dialog from composition.
     */
    @Composable
    private fun FinePrintAlertDialog(onCloseRequest: () -> Unit) {
        AlertDialog(
            onDismissRequest = onCloseRequest,
            confirmButton = {
                CosmaTextButton(stringResource(R.string.button_ok), onCloseRequest, Modifier)
            },
            title = { Text(text = stringResource(R.string.finance_fine_print_title)) },
            text = { Text(text = stringResource(R.string.finance_fine_print_text)) },
        )
    }
}
