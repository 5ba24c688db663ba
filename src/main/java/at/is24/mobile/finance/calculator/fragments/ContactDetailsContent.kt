package at.is24.mobile.finance.calculator.fragments

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaChipGroup
import at.is24.mobile.android.libcompose.widgets.CosmaTextInput
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.user.Gender

/** Top bar of the contact details step; the back arrow shows while the form can scroll on. */
@Composable
internal fun ContactDetailsTopBar(fragment: Step6ContactDetailsFragment, canScrollForward: Boolean) {
    CosmaTopBar(R.string.finquest_details_partners_found_title, onBackPressed = fragment::onBackPressed)
}

/**
 * The contact form of the lead: every edit goes through the fragment's contact details view model,
 * the submit button sends the request with the calculator's finance data.
 */
@Composable
internal fun ContactDetailsContent(
    fragment: Step6ContactDetailsFragment,
    scrollState: ScrollState,
    setShowFinePrint: (Boolean) -> Unit,
) {
    val model = fragment.contactDetailsViewModel
    val state by model.state.observeAsState()
    val profile = state?.financeProfile ?: FinanceProfile()
    val update = { change: (FinanceProfile) -> FinanceProfile -> model.updateDataWithProfile(change); Unit }
    Column(modifier = Modifier.padding(16.dp).verticalScroll(scrollState)) {
        Text(text = stringResource(R.string.finquest_details_partners_found_question), style = CosmaFonts.STANDARD)
        Text(text = stringResource(R.string.finquest_details_gender_title), style = CosmaFonts.STANDARD_BOLD)
        CosmaChipGroup(
            items = Gender.entries,
            selectedItem = profile.gender,
            getLabel = { stringResource(it.resId) },
            onSelectedChanged = { gender -> update { it.copy(gender = gender) } },
        )
        ProfileInput(R.string.finquest_details_firstname, profile.name) { value -> update { it.copy(name = value) } }
        ProfileInput(R.string.finquest_details_lastname, profile.lastName) { value -> update { it.copy(lastName = value) } }
        ProfileInput(R.string.finquest_details_birthdate, profile.birthday) { value -> update { it.copy(birthday = value) } }
        ProfileInput(R.string.finquest_details_nationality, profile.nationality) { value -> update { it.copy(nationality = value) } }
        ProfileInput(R.string.finquest_details_email, profile.email) { value -> update { it.copy(email = value) } }
        ProfileInput(R.string.finquest_details_telephone, profile.phone) { value -> update { it.copy(phone = value) } }
        Text(text = stringResource(R.string.finquest_details_occupation), style = CosmaFonts.STANDARD_BOLD)
        CosmaChipGroup(
            items = Occupation.entries,
            selectedItem = profile.occupation,
            getLabel = { stringResource(it.resId) },
            onSelectedChanged = { occupation -> update { it.copy(occupation = occupation) } },
        )
        if (profile.workTimesSelectable()) {
            Text(text = stringResource(R.string.finquest_details_worktimes_title), style = CosmaFonts.STANDARD_BOLD)
            CosmaChipGroup(
                items = WorkTime.entries,
                selectedItem = profile.workTime,
                getLabel = { stringResource(it.resId) },
                onSelectedChanged = { workTime -> update { it.copy(workTime = workTime) } },
            )
        }
        Text(
            text = stringResource(R.string.finquest_details_smallprint),
            style = CosmaFonts.HINT_DIMMED,
            modifier = Modifier.clickable { setShowFinePrint(true) },
        )
        CosmaButton(
            onClick = {
                fragment.viewModel.financeData.value?.let { fragment.viewModel.submitFinanceRequestForProfile(profile, it) }
            },
            text = stringResource(R.string.finquest_details_button_submit),
            modifier = Modifier.fillMaxWidth(),
            enabled = state?.submitEnabled == true,
        )
    }
}

@Composable
private fun ProfileInput(label: Int, value: String, onValueChange: (String) -> Unit) {
    CosmaTextInput(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(label)) },
    )
}
