/*
 * Renders the last contact step of the finance calculator. It has a top bar that goes back through
 * the fragment, and a contact form whose fields are read from the contact view model's observed
 * state. Each edit is written back as an updateDataWithProfile copy of the profile. Nationalities
 * come from the fragment's location view model and the birth date from a Material date picker.
 * Submit hands the current profile and the calculator view model's finance data to
 * submitFinanceRequestForProfile.
 */
package at.is24.mobile.finance.calculator.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.domain.validation.ValidationErrorPrinter
import at.is24.mobile.finance.flt_mc_new.composables.ContactDetailsForm
import com.google.android.material.datepicker.MaterialDatePicker

/** Top bar of the contact details step; the back arrow shows while the form can scroll on. */
@Composable
internal fun ContactDetailsTopBar(fragment: Step6ContactDetailsFragment, canScrollForward: Boolean) {
    // The back action is a bound reference, so it calls onBackPressed on this exact fragment
    // instance.
    CosmaTopBar(R.string.finquest_details_partners_found_title, onBackPressed = fragment::onBackPressed)
}

/**
 * The contact form of the lead (the project's ContactDetailsForm): every edit goes through the
 * fragment's contact details view model, the submit button sends the request with the calculator's
 * finance data. The form scrolls by itself.
 */
@Composable
internal fun ContactDetailsContent(
    fragment: Step6ContactDetailsFragment,
    scrollState: ScrollState,
    setShowFinePrint: (Boolean) -> Unit,
) {
    val model = fragment.contactDetailsViewModel
    // observeAsState yields null until the LiveData emits, so every read below is null-safe and
    // the form first shows empty fields.
    val state by model.state.observeAsState()
    val nationalities by fragment.locationViewModel.nationalities.observeAsState()
    // A null profile turns each text field into an empty string and each selection into null, and
    // workTimesSelectable falls back to false.
    val user = state?.financeProfile
    // Remembered across recompositions, this drives the button's loading state once a submit
    // passes the checks below.
    var isSubmitting by remember { mutableStateOf(false) }
    // The date picker needs the activity's fragment manager.
    val activity = LocalContext.current as AppCompatActivity
    // Turns each validation error into text from the activity's resources before the text reaches
    // onValidationError.
    val printer = ValidationErrorPrinter(activity)
    ContactDetailsForm(
        selectedGender = user?.gender,
        firstName = user?.name ?: "",
        lastName = user?.lastName ?: "",
        birthdate = user?.birthday ?: "",
        nationality = user?.nationality ?: "",
        email = user?.email ?: "",
        telephone = user?.phone ?: "",
        occupation = user?.occupation,
        selectedWorkTime = user?.workTime,
        workTimesSelectable = user?.workTimesSelectable() ?: false,
        availableCountries = nationalities ?: emptyList(),
        onGenderSelected = { gender -> model.updateDataWithProfile { it.copy(gender = gender) } },
        onFirstNameChanged = { name -> model.updateDataWithProfile { it.copy(name = name) } },
        onLastNameChanged = { lastName -> model.updateDataWithProfile { it.copy(lastName = lastName) } },
        onTelephoneChanged = { phone -> model.updateDataWithProfile { it.copy(phone = phone) } },
        onWorkTimeSelected = { workTime -> model.updateDataWithProfile { it.copy(workTime = workTime) } },
        onOccupationSelected = { occupation -> model.updateDataWithProfile { it.copy(occupation = occupation) } },
        onEmailChanged = { email -> model.updateDataWithProfile { it.copy(email = email) } },
        onBirthDateSelectorClicked = {
            val picker = MaterialDatePicker.Builder.datePicker()
                .also { builder -> user?.birthDateAsUtcTimestamp()?.let { builder.setSelection(it) } }
                .build()
            picker.addOnPositiveButtonClickListener { timestamp: Long -> model.changeBirthDate(timestamp) }
            picker.show(activity.supportFragmentManager, picker.toString())
        },
        onNationalitySelected = { nationality -> model.updateDataWithProfile { it.copy(nationality = nationality) } },
        onFinePrintLinkClick = { setShowFinePrint(true) },
        onSubmitClicked = {
            val financeData = fragment.viewModel.financeData.value
            if (user != null && financeData != null && state?.submitEnabled == true) {
                // All three checks must hold: a loaded profile, finance data from the calculator,
                // and submitEnabled being true. Otherwise the tap does nothing and no loading
                // state is shown.
                isSubmitting = true
                fragment.viewModel.submitFinanceRequestForProfile(user, financeData)
            }
        },
        onValidationErrors = { field, error -> model.onValidationError(field, printer.errorString(error)) },
        isSubmitEnabled = state?.submitEnabled == true,
        isLoading = isSubmitting,
    )
}
