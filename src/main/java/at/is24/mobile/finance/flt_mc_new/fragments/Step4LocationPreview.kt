package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.runtime.Composable

/**
 * Continue is enabled, and every callback does nothing.
 */
internal val Step4LocationPreview = @Composable {
    Step4LocationContent(
        zipCode = "1020",
        submitEnabled = true,
        onZipCodeChange = {},
        onKeyboardDoneClick = {},
        onContinueClick = {},
    )
}
