/*
 * Builds finance description texts from string resources, with optional resource ids that replace
 * the defaults.
 */
package at.is24.mobile.expose.section.finance

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.common.resources.StringResourceLoader

class FinanceTextHelpers(
    private val resources: StringResourceLoader,
    @StringRes private val withPriceStringRes: Int?,
    @StringRes private val withoutPriceStringRes: Int?
) {

    fun textFinancingOffer(effectiveIncome: Double, showEffectiveIncome: Boolean): Pair<String, String> {
        val formattedIncome = resources.getString(R.string.finance_attribute_price_format_euro, resources.formatCurrency(effectiveIncome))
        // A set withPriceStringRes wins regardless of showEffectiveIncome; only without it does
        // the flag pick the full or short text.
        val description = resources.getString(
            withPriceStringRes ?: if (showEffectiveIncome) R.string.finance_calculator_description_full else R.string.finance_calculator_description,
            formattedIncome
        )
        val startHighlightedText = description.indexOf(formattedIncome)
        // For example, a 5-character price at index 8 gives end 13, so the substring covers
        // indices 0 to 12.
        val endHighlightedText = startHighlightedText + formattedIncome.length
        // Highlighted part runs from the start of the description up to the end of the formatted price
        return description to description.substring(0..endHighlightedText - 1)
    }

    /**
     * Falls back to the on-request default when no override is given.
     */
    fun textPriceOnRequest(): String = resources.getString(withoutPriceStringRes ?: R.string.finance_calculator_description_onrequest)
}
