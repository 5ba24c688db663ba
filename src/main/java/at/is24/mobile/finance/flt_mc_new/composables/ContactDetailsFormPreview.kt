/*
 * Renders ContactDetailsForm in the Android Studio preview pane with fixed sample values and no-op
 * callbacks, so the layout can be inspected without wiring up real state.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.user.Gender

/**
 * Private, so it is visible only in this file and is reached through the preview tooling; the
 * empty genders list supplies no gender choices.
 */
@Composable
@Preview
private fun ContactDetailsFormPreview() {
    // childrenBeneficiary is passed explicitly here, unlike the Alt preview, and showOptional true
    // with isConsumerCreditForm false picks one display variant.
    ContactDetailsForm(
        gender = Gender.OTHER,
        firstName = "Mia",
        lastName = "Musterfrau",
        birthDate = "13.13.2012",
        nationality = "Nationalität",
        streetAndNumber = "",
        postalCodeAndCity = "",
        occupation = Occupation.BLUE_COLLAR,
        workTime = WorkTime.FULL_TIME,
        childrenBeneficiary = false,
        genders = listOf(),
        onGenderSelected = {},
        onFirstNameChange = {},
        onLastNameChange = {},
        onBirthDateChange = {},
        onOpenNationalitySelection = {},
        onPostalCodeAndCityChange = {},
        onStreetAndNumberChange = {},
        onOccupationChange = {},
        onWorkTimeChange = {},
        onOpenProfessionSelection = {},
        onContinue = {},
        showOptional = true,
        isConsumerCreditForm = false
    )
}
