/*
 * Renders section composables and single icons or strings with fixed sample arguments so that each
 * one can be shown in the Compose preview pane. Every function is private, takes no parameters and
 * passes an empty lambda wherever a lambda argument is expected, so no preview reacts to input or
 * changes any state. The previews share no state and need no call order. Several of them pair a
 * full positional call with a named-argument call to the same composable, and the named call
 * leaves some parameters out so that they take their declared defaults.
 */
package at.is24.mobile.expose.section.statistics

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import at.is24.android.R
import at.is24.mobile.common.State
import at.is24.mobile.user.Gender
import at.is24.mobile.expose.section.finance.PreviewNumberTextHelpers
import at.is24.mobile.finance.affordability.AffordabilityData
import at.is24.mobile.finance.calculator.fragments.FinancingRequestSentResult
import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import java.util.Locale

/**
 * HeaderRow is called with no arguments, so the preview shows it with all of its defaults.
 */
@Preview
@Composable
private fun StatisticsSectionPreview1() {
    HeaderRow()
}

@Preview
@Composable
private fun StatisticsSectionPreview2() {
    // Preview2 and Preview3 pass the same seven positional values except the fourth and fifth,
    // which are 439856 and 2 here and 4356 and 2124124 in Preview3, so the same layout is rendered
    // with both orders of magnitude in those slots.
    CalculationSample(
        AffordabilityData(34362, 433333, 453, 439856, 2, 453, 2.0),
        {},
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview3() {
    CalculationSample(
        AffordabilityData(34362, 433333, 453, 4356, 2124124, 453, 2.0),
        {},
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview4() {
    // The content description is looked up from a string resource, so this preview also needs that
    // resource to resolve.
    Icon(Icons.Filled.DateRange, stringResource(id = R.string.finquest_details_birthdate))
}

@Preview
@Composable
private fun StatisticsSectionPreview5() {
    // Every parameter is passed by position up to the tenth, a false boolean, followed by eleven
    // empty lambdas and two named flags.
    ContactDetailsForm(
        Gender.OTHER,
        "Erika",
        "Beispiel",
        "13.13.2012",
        "Nationalität",
        "",
        "",
        Occupation.BLUE_COLLAR,
        WorkTime.FULL_TIME,
        false,
        emptyList(),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        isErrorShown = true,
        isPrefillingNecessary = false,
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview6() {
    // The tenth positional boolean that Preview5 passes as false is left out here, so it takes its
    // declared default, and isSubmitting is set to true on top of the flags Preview5 uses.
    ContactDetailsForm(
        Gender.OTHER,
        "Erika",
        "Beispiel",
        "13.13.2012",
        "Nationalität",
        "",
        "",
        Occupation.BLUE_COLLAR,
        WorkTime.FULL_TIME,
        fieldState = emptyList(),
        onGenderSelected = {},
        onFirstnameChanged = {},
        onLastnameChanged = {},
        onBirthdateChanged = {},
        onNationalityChanged = {},
        onTelephoneChanged = {},
        onAdditionalInformationChanged = {},
        onNationalityClearClick = {},
        onOccupationSelected = {},
        onPrivacyClick = {},
        openNationalitySearch = {},
        isErrorShown = true,
        isPrefillingNecessary = false,
        isSubmitting = true,
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview7() { Icon(Icons.Filled.Clear, "Clear") }

@Preview
@Composable
private fun StatisticsSectionPreview8() {
    // The second argument "a" is passed by position. Preview9 leaves that parameter out, so it
    // takes its declared default.
    CountrySelection(
        listOf(
            "Aruba",
            "Bermuda",
            "Country",
            "Anarchistan",
            "Alsoistan",
            "Naivistan",
            "Notherstan",
        ),
        "a",
        {},
        {},
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview9() {
    CountrySelection(
        filteredCountries = listOf(
            "Aruba",
            "Bermuda",
            "Country",
            "Anarchistan",
            "Alsoistan",
            "Naivistan",
            "Notherstan",
        ),
        openNationality = {},
        onNationalityPicked = {},
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview10() {
    Icon(Icons.Filled.Close, "closeIcon")
}

@Preview
@Composable
private fun StatisticsSectionPreview11() {
}

@Preview
@Composable
private fun StatisticsSectionPreview12() {
    Icon(Icons.Filled.Close, "closeIcon")
}

@Preview
@Composable
private fun StatisticsSectionPreview13() {
    Icon(
        painter = painterResource(id = R.drawable.brand_ic_percent),
        contentDescription = "%",
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview14() {
    // After the helper object and the two doubles come five pairs of a "0.0" string and an empty
    // lambda, then two more empty lambdas.
    Step1AdditionalCostsContent(
        PreviewNumberTextHelpers(),
        100.0,
        0.1,
        "0.0",
        {},
        "0.0",
        {},
        "0.0",
        {},
        "0.0",
        {},
        "0.0",
        {},
        {},
        {},
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview15() {
    Icon(Icons.Filled.Close, "closeIcon")
}

@Preview
@Composable
private fun StatisticsSectionPreview16() {
    Text(text = stringResource(id = R.string.mc_flt_contact_request_sent_error_text))
}

@Preview
@Composable
private fun StatisticsSectionPreview17() {
    // Passing State.Loading previews the loading branch. Preview17 has one argument fewer than
    // Preview18, so the request-result parameter takes its declared default here.
    MortgageCalcNewContent(
        State.Loading,
        {},
        100.0,
        100.0,
        100.0,
        FinancingRuntime.TWENTYFIVE,
        Locale.GERMAN,
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview18() {
    // The success state carries a FinancingForecast built from fifteen positional doubles, and the
    // last argument adds a request result with an empty list and a long mail address string.
    MortgageCalcNewContent(
        State.Success(
            FinancingForecast(
                80000.0,
                3.81,
                91400.0,
                11400.0,
                111600.0,
                20160.0,
                95.0,
                10.0,
                667.0,
                72.0,
                168.0,
                18.0,
                930.0,
                913.0,
                948.0,
            ),
        ),
        {},
        100.0,
        100.0,
        100.0,
        FinancingRuntime.TWENTYFIVE,
        Locale.GERMAN,
        {},
        {},
        {},
        {},
        {},
        {},
        FinancingRequestSentResult.Success(
            emptyList(),
            "averylongemailaddress@mail.example",
        ),
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview19() {
    Icon(Icons.Filled.Close, "closeIcon")
}

@Preview
@Composable
private fun StatisticsSectionPreview20() {
    // The first argument is the boolean true, followed by a single empty callback.
    Step2SpecificObjectContent(true, {})
}

@Preview
@Composable
private fun StatisticsSectionPreview21() {
    Icon(Icons.Filled.Close, "closeIcon")
}

@Preview
@Composable
private fun StatisticsSectionPreview22() {
    // Three doubles and four empty lambdas are passed by position, with the boolean true last.
    Step3IncomeExpensesContent(
        600.0,
        100.0,
        500.0,
        {},
        {},
        {},
        {},
        true,
    )
}

@Preview
@Composable
private fun StatisticsSectionPreview23() {
    Icon(Icons.Filled.Close, "closeIcon")
}

@Preview
@Composable
private fun StatisticsSectionPreview24() {
    // The first argument is the string "1020", followed by true and three empty lambdas.
    Step4LocationContent("1020", true, {}, {}, {})
}

@Preview
@Composable
private fun StatisticsSectionPreview25() {
    Icon(Icons.Filled.Close, "closeIcon")
}

@Preview
@Composable
private fun StatisticsSectionPreview26() {
    Icon(Icons.Filled.Close, "closeIcon")
}

@Preview
@Composable
private fun StatisticsSectionPreview27() {
    // The view's only argument is an empty lambda.
    NoFinancePartnerFoundView({})
}

@Preview
@Composable
private fun StatisticsSectionPreview28() {
    Icon(Icons.Filled.Close, "closeIcon")
}

@Preview
@Composable
private fun StatisticsSectionPreview29() {
    // The text comes from a string resource, so this preview needs that resource to resolve.
    Text(text = stringResource(id = R.string.finance_questionnaire_disclaimer_title))
}
