/*
 * Maps a search query to one of four price-dialog presets. Each preset bundles the slider's upper
 * bound, a title resource and flags for chart display, chart data fetching, the per-square-metre
 * option and a tooltip. The companion's of picks the preset from the query's buy and rent flags
 * and its per-square-metre setting. stepSize is then derived from the preset's upper bound and its
 * bar count.
 */
package at.is24.mobile.searchform.logic.modes

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.search.SearchQuery

enum class PriceDialogMode(
    override val showSliderChart: Boolean,
    @StringRes override val title: Int,
    val isSqrPrice: Boolean,
    val showSqrOption: Boolean = false,
    override val maxSliderValue: Float,
    val fetchChartData: Boolean = false,
    val showPriceRangeDialogTooltip: Boolean = false,
    override val bars: Int = 50,
) : DialogMode {
    BUY(
        showSliderChart = true,
        title = R.string.expose_attribute_price_label,
        isSqrPrice = false,
        showSqrOption = true,
        maxSliderValue = 2_000_000f,
        fetchChartData = true,
        showPriceRangeDialogTooltip = true,
    ),
    RENT(
        showSliderChart = true,
        title = R.string.expose_attribute_price_label_rent,
        isSqrPrice = false,
        showSqrOption = false,
        maxSliderValue = 2_500f,
        fetchChartData = true,
    ),
    BOTH(
        showSliderChart = false,
        title = R.string.expose_attribute_price_label,
        isSqrPrice = false,
        showSqrOption = false,
        maxSliderValue = 2_000_000f,
        fetchChartData = false,
        showPriceRangeDialogTooltip = true,
    ),
    BUY_SQR_ON(
        showSliderChart = false,
        title = R.string.expose_attribute_price_label,
        isSqrPrice = true,
        showSqrOption = true,
        maxSliderValue = 2_000_000f,
        fetchChartData = true,
    );

    /**
     * The slider step is derived per constant: with the default 50 bars, BUY gives 2_000_000 / 50
     * = 40_000 and RENT gives 2_500 / 50 = 50.
     */
    val stepSize: Float = maxSliderValue / bars

    companion object {
        fun of(query: SearchQuery): PriceDialogMode {
            val hasBuy = query.hasBuy()
            val hasRent = query.hasRent()
            // Per-square-metre pricing only counts when the query is buy-only, so a query with
            // both buy and rent set falls through to BOTH even if isPricePerSqm is true.
            val isSqrPrice = query.isPricePerSqm && hasBuy && !hasRent
            // The first matching branch wins, and a query with neither buy nor rent also yields
            // BOTH.
            return when {
                isSqrPrice -> BUY_SQR_ON
                !isSqrPrice && !hasRent && hasBuy -> BUY
                !isSqrPrice && hasRent && !hasBuy -> RENT
                !isSqrPrice && hasRent && hasBuy -> BOTH
                else -> BOTH // no options? No problem, we offer all :)
            }
        }
    }
}
