/*
 * Chooses the plot-size dialog configuration from a SearchQuery's real estate types, or NONE when
 * no plot-relevant type is selected; a living flag and a commercial flag together select one of
 * four constants.
 */
package at.is24.mobile.search.logic.modes

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery

enum class PlotDialogMode(override val showSliderChart: Boolean, @StringRes override val title: Int, override val maxValue: Float, override val bars: Int = 50) :
    DialogMode {
    /**
     * NONE carries a 0 title and a 0f maximum, so its stepSize is 0f.
     */
    NONE(false, 0, 0f),
    PLOT_GENERIC(true, R.string.search_form_plot, 2000f),
    PLOT_LIVING(true, R.string.search_form_plot, 2000f),
    PLOT_COMMERCIAL(true, R.string.search_form_plot, 2000f);

    /**
     * For the plot constants, 2000f / 50 bars gives 40 per step.
     */
    val stepSize = maxValue / bars

    companion object {
        /**
         * Get the [PlotDialogMode] based on the selected [RealEstateType]s
         */
        fun of(query: SearchQuery): PlotDialogMode {
            val types = query.realEstateTypes
            val isLiving = types.any { it in listOf(RealEstateType.LIVING_ALL, RealEstateType.HOUSE, RealEstateType.LAND_RESIDENTIAL) }
            val isCommercial = types.any { it in listOf(RealEstateType.COMMERCIAL_ALL, RealEstateType.AGRICULTURE_AND_TIMBER, RealEstateType.LAND_COMMERCIAL) }
            // Example: HOUSE plus LAND_COMMERCIAL sets both flags and falls to PLOT_GENERIC; an
            // empty type set sets neither and gives NONE.
            return if (isLiving && !isCommercial) {
                PLOT_LIVING
            } else if (isCommercial && !isLiving) {
                PLOT_COMMERCIAL
            } else if (!isCommercial && !isLiving) {
                NONE
            } else {
                PLOT_GENERIC
            }
        }
    }
}
