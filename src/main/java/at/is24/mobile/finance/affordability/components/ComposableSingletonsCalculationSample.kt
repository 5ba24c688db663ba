package at.is24.mobile.finance.affordability.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.LocalCosmaColors

// Warning shown inside AnimatedVisibility when the requested loan is too high.
internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    val text = stringResource(R.string.affordability_calculation_loan_to_high)
    val colors = LocalCosmaColors.current
    Text(
        text = text,
        modifier = Modifier.padding(top = CosmaPadding.DEFAULT_GAP),
        color = colors.danger,
    )
}
