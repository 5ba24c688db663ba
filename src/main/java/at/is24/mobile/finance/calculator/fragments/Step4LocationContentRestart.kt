/*
 * Passes the zip code, the submit flag and all three callbacks unchanged to Step4LocationContent,
 * so this screen shows the same location step and leaves state and checks to the caller.
 */
package at.is24.mobile.finance.calculator.fragments

import androidx.compose.runtime.Composable
import at.is24.mobile.finance.flt_mc_new.fragments.Step4LocationContent

@Composable
fun Step4LocationContentRestart(
    zipCode: String,
    submitEnabled: Boolean,
    onZipCodeChange: (String) -> Unit,
    onKeyboardDoneClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    Step4LocationContent(
        zipCode = zipCode,
        submitEnabled = submitEnabled,
        onZipCodeChange = onZipCodeChange,
        onKeyboardDoneClick = onKeyboardDoneClick,
        onContinueClick = onContinueClick,
    )
}
