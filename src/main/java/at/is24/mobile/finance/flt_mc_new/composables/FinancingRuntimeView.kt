/*
 * Shows a caption above a sideways-scrolling row of chips, one per entry in options, each labelled
 * with that option's years. The caller owns the selection: runtime, which may be null, is passed
 * in as the selected item, and each chip tap goes straight to onSelectedChanged. The caller must
 * pass the new value back in as runtime.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaChipGroup
import at.is24.mobile.finance.data.FinancingRuntime

/**
 * Holds no state of its own, so a chip tap has no lasting effect unless the caller recomposes with
 * the new runtime.
 */
@Composable
fun FinancingRuntimeView(options: List<FinancingRuntime>, runtime: FinancingRuntime?, onSelectedChanged: (FinancingRuntime) -> Unit) {
    Column(Modifier.padding(top = MCDesign.PADDING)) {
        // The horizontal padding matches the space before the first chip, so the caption lines up
        // with the first chip.
        Text(
            text = stringResource(R.string.finquest_budgetcalc_runtime),
            style = CosmaFonts.STANDARD_DIMMED,
            modifier = Modifier.padding(horizontal = MCDesign.PADDING, vertical = 0.dp),
        )
        // The scroll modifier comes before the padding, so the vertical half-gap is part of the
        // scrolled content. withBeforeSpace adds the leading gap that the caption's padding
        // matches.
        CosmaChipGroup(
            items = options,
            selectedItem = runtime,
            getLabel = { option ->
                stringResource(R.string.finquest_budgetcalc_runtime_label, option.years)
            },
            onSelectedChanged = onSelectedChanged,
            withBeforeSpace = MCDesign.PADDING,
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(vertical = MCDesign.PADDING_HALF),
        )
    }
}
