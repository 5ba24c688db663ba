/*
 * Picks the price dialog configuration from whether a SearchQuery covers buying, renting or both,
 * and whether price per square metre is on. Constants carry slider maximum, bar count, title and
 * flags for chart display, chart-data fetching, the per-sqm option and a tooltip; stepSize is
 * derived from maximum and bars.
 */
package at.is24.mobile.search.logic.modes

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.search.SearchQuery

enum class PriceDialogMode(
    override val showSliderChart: Boolean,
    @StringRes override val title: Int,
    val isSqrPrice: Boolean,
    val showSqrOption: Boolean = false,
    override val maxValue: Float,
    val fetchChartData: Boolean = false,
    val showPriceRangeDialogTooltip: Boolean = false,
    override val bars: Int = 50,
) : DialogMode {
    BUY(
        showSliderChart = true,
        title = R.string.expose_attribute_price_label,
        isSqrPrice = false,
        showSqrOption = true,
        maxValue = 2_000_000f,
        fetchChartData = true,
        showPriceRangeDialogTooltip = true,
    ),
    RENT(
        showSliderChart = true,
        title = R.string.expose_attribute_price_label_rent,
        isSqrPrice = false,
        showSqrOption = false,
        maxValue = 2500f,
        fetchChartData = true,
    ),
    BOTH(
        showSliderChart = false,
        title = R.string.expose_attribute_price_label,
        isSqrPrice = false,
        showSqrOption = false,
        maxValue = 2_000_000f,
        fetchChartData = false,
        showPriceRangeDialogTooltip = true,
    ),
    BUY_SQR_ON(
        showSliderChart = false,
        title = R.string.expose_attribute_price_label,
        isSqrPrice = true,
        showSqrOption = true,
        maxValue = 2_000_000f,
        fetchChartData = true,
        showPriceRangeDialogTooltip = false,
    ),
    ;

    /**
     * BUY, BOTH and BUY_SQR_ON get 2,000,000 / 50 = 40,000 per step; RENT gets 2500 / 50 = 50.
     */
    val stepSize = maxValue / bars

    companion object {
        fun of(query: SearchQuery): PriceDialogMode {
            val buy = query.hasBuy()
            val rent = query.hasRent()
            val isBuyOnly = buy && !rent
            // Per-sqm pricing only counts for buy-only queries, so a query that includes rent is
            // treated as not per-sqm even when that flag is set.
            val sqrOn = query.isPricePerSqm() && isBuyOnly

            return if (sqrOn && isBuyOnly) {
                BUY_SQR_ON
            } else if (!sqrOn && !rent && buy) {
                BUY
            } else if (!sqrOn && rent && !buy) {
                RENT
            } else if (!sqrOn && rent && buy) {
                BOTH
            } else {
                BOTH
            }
        }
    }
}
