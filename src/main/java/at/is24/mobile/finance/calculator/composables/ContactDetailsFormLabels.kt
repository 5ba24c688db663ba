/*
 * Maps the form's enums to localized display text through string resources. Gender uses an
 * exhaustive when, so a new Gender value will not compile until it gets a string. Occupation and
 * work time read the resource id stored on each entry. runtimeLabel passes the runtime's years
 * into a formatted string.
 */
package at.is24.mobile.finance.calculator.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.user.Gender

@Composable
fun genderLabel(gender: Gender): String = stringResource(
    when (gender) {
        Gender.MALE -> R.string.profile_gender_male
        Gender.FEMALE -> R.string.profile_gender_female
        Gender.OTHER -> R.string.profile_gender_other
    },
)

@Composable
fun occupationLabel(occupation: Occupation): String = stringResource(occupation.resId)

@Composable
fun workTimeLabel(time: WorkTime): String = stringResource(time.resId)

@Composable
fun runtimeLabel(runtime: FinancingRuntime): String =
    stringResource(R.string.finquest_budgetcalc_runtime_label, runtime.years)
