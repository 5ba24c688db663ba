/*
 * Composable lambda that renders Step1AdditionalCostsContent with fixed sample values and
 * PreviewNumberTextHelpers, so the layout can be shown without real input data.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.runtime.Composable
import at.is24.mobile.expose.section.finance.PreviewNumberTextHelpers

internal val Step1AdditionalCostsPreviewContent = @Composable {
    // Every callback is an empty lambda, so edits made here change nothing; the labels stay fixed
    // at "0.0" while taxOnRealEstateTransfer is 100.0.
    Step1AdditionalCostsContent(
        numberTextHelpers = PreviewNumberTextHelpers(),
        taxOnRealEstateTransfer = 100.0,
        estateAgentPurchaseSideValue = 0.1,
        estateAgentPurchaseSideLabel = "0.0",
        estateAgentPurchaseSideOnValueChanged = { },
        estateAgentSellerSideLabel = "0.0",
        estateAgentSellerSideOnValueChanged = { },
        landTransferTaxLabel = "0.0",
        landTransferTaxOnValueChanged = { },
        estateAgentTaxLabel = "0.0",
        estateAgentTaxOnValueChanged = { },
        notaryFeesLabel = "0.0",
        notaryFeesOnValueChanged = { },
        totalPurchasePriceOnValueChanged = { },
        isErrorDataIncomePrice = { },
    )
}
