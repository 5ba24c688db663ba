/*
 * Second preview of ContactDetailsForm with the same sample contact data as
 * ContactDetailsFormPreview, but with clickabilityRedesignActive set to true so the two variants
 * can be compared.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.user.Gender

/**
 * Private, so only this file and the preview tooling can reach it.
 */
@Composable
@Preview
private fun ContactDetailsFormPreviewAlt() {
    // childrenBeneficiary is omitted, so the default that ContactDetailsForm declares for it
    // applies.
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
        isConsumerCreditForm = false,
        clickabilityRedesignActive = true
    )
}
