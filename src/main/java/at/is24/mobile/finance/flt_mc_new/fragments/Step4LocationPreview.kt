package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.runtime.Composable

/**
 * Continue is enabled, and every callback, including inputErrorState, does nothing.
 */
internal val Step4LocationPreview = @Composable {
    Step4LocationContent(
        locationInput = "1020",
        continueEnabled = true,
        onLocationChange = {},
        onContinueTapped = {},
        inputErrorState = {},
    )
}
