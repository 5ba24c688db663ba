/*
 * Builds a contact-details form in Compose inside a modal bottom sheet that hosts a country picker
 * for the nationality field. ContactDetailsForm holds no field state of its own: it takes every
 * value as a parameter and forwards each edit to a caller-supplied callback. It passes the fields,
 * together with the sheet state and coroutine scope that the country picker also uses, into
 * ContactDetailsFormContent under a loading overlay shown while isLoading is true. Picking or
 * dismissing a country hides the sheet and the keyboard, and only a picked country reaches
 * onNationalitySelected. A header composable and a helper that wraps a string resource as a
 * composable label complete the file.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaLoadingOverlay
import at.is24.mobile.domain.validation.ValidationError
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.user.Gender

import kotlinx.coroutines.launch

/**
 * Callers must hoist all state; firstName and lastName default to empty, submit is disabled by
 * default, and onValidationErrors defaults to a no-op, so callers that do not track validation can
 * omit it.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
public fun ContactDetailsForm(
    // Input params
    selectedGender: Gender?,
    firstName: String = "",
    lastName: String = "",
    birthdate: String,
    nationality: String,
    email: String,
    telephone: String,
    occupation: Occupation?,
    selectedWorkTime: WorkTime?,
    workTimesSelectable: Boolean = true,
    availableCountries: List<String>,
    // Event handler: model updates
    onGenderSelected: (Gender) -> Unit,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onTelephoneChanged: (String) -> Unit,
    onWorkTimeSelected: (WorkTime) -> Unit,
    onOccupationSelected: (Occupation) -> Unit,
    onEmailChanged: (String) -> Unit,
    onBirthDateSelectorClicked: () -> Unit,
    onNationalitySelected: (String) -> Unit,
    // Event handler: user actions
    onFinePrintLinkClick: () -> Unit,
    onSubmitClicked: () -> Unit,
    // Event handler: validation error tracking
    onValidationErrors: (field: String, error: ValidationError?) -> Unit = { _, _ -> },
    // Misc
    isSubmitEnabled: Boolean = false,
    isApiSubmissionEnabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // The sheet starts hidden, and remembering its state keeps it across recompositions; the same
    // state object is shared between the sheet and the form content.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // hide() on the sheet state is a suspend function, so it needs a scope bound to this
    // composition; the scope is also handed to the form content.
    val scope = rememberCoroutineScope()
    // The controller can be null when no software keyboard is available, which is why it is called
    // with a safe call below.
    val keyBoardController = LocalSoftwareKeyboardController.current

    // Closes the sheet and the keyboard; a null country only dismisses the selection
    val onCountrySelected: (String?) -> Unit = {
        scope.launch { bottomSheetState.hide() }
        keyBoardController?.hide()
        it?.let { onNationalitySelected(it) }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
                // The dismiss handler routes through onCountrySelected(null), so closing the
                // picker without a choice still hides the sheet and keyboard but leaves the
                // nationality unchanged.
                CountrySelection(
                    availableCountries,
                    "",
                    onCountrySelected,
                    remember(onCountrySelected) { { onCountrySelected(null) } },
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        sheetState = bottomSheetState,
        sheetShape = MaterialTheme.shapes.medium,
        content = {
            val scrollableState = rememberScrollState()
            CosmaLoadingOverlay(isLoading) {
                // Nationality is passed without a change handler; the only path that updates it is
                // the bottom sheet's onCountrySelected.
                ContactDetailsFormContent(
                    scrollState = scrollableState,
                    firstName = firstName,
                    onFirstNameChanged = onFirstNameChanged,
                    onValidationErrors = onValidationErrors,
                    lastName = lastName,
                    onLastNameChanged = onLastNameChanged,
                    birthdate = birthdate,
                    onBirthDateSelectorClicked = onBirthDateSelectorClicked,
                    nationality = nationality,
                    email = email,
                    onEmailChanged = onEmailChanged,
                    telephone = telephone,
                    onTelephoneChanged = onTelephoneChanged,
                    workTimesSelectable = workTimesSelectable,
                    onFinePrintLinkClick = onFinePrintLinkClick,
                    onSubmitClicked = onSubmitClicked,
                    isSubmitEnabled = isSubmitEnabled,
                    isApiSubmissionEnabled = isApiSubmissionEnabled,
                    gender = selectedGender,
                    onGenderSelected = onGenderSelected,
                    scope = scope,
                    sheetState = bottomSheetState,
                    occupation = occupation,
                    onOccupationSelected = onOccupationSelected,
                    selectedWorkTime = selectedWorkTime,
                    onWorkTimeSelected = onWorkTimeSelected,
                )
            }
        },
    )
}

@Composable
public fun PartnersFoundHeader() {
    // Shows a title, a 16dp gap and a question, stacked top-down and start-aligned, with the
    // shared MCDesign padding.
    Column(
        modifier = Modifier.padding(MCDesign.PADDING),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = stringResource(R.string.finquest_details_partners_found_title), style = CosmaFonts.H2)

        Spacer(modifier = Modifier.height(16.dp))

        Text(text = stringResource(R.string.finquest_details_partners_found_question), style = CosmaFonts.STANDARD)
    }
}

/**
 * Returns a lambda instead of text, so stringResource runs when the lambda is composed, not when
 * label is called; for example, label(R.string.x) can be passed wherever a composable label slot
 * is expected.
 */
@Composable
internal fun label(id: Int): @Composable () -> Unit = {
    Text(text = stringResource(id))
}
