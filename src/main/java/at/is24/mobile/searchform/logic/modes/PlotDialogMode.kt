/*
 * Chooses the plot-size slider setup from whether a query's property types are residential,
 * commercial, both or neither.
 */
package at.is24.mobile.searchform.logic.modes

import at.is24.android.R
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery

enum class PlotDialogMode(
    override val showSliderChart: Boolean,
    override val title: Int,
    override val maxSliderValue: Float,
    override val bars: Int = 50,
) : DialogMode {
    NONE(false, 0, 0F),
    PLOT_GENERIC(true, R.string.search_form_plot, 2000F),
    PLOT_LIVING(true, R.string.search_form_plot, 2000F),
    PLOT_COMMERCIAL(true, R.string.search_form_plot, 2000F),
    ;

    /**
     * PLOT modes step by 2000 / 50 = 40, while NONE gets 0 / 50 = 0.
     */
    val stepSize: Float = maxSliderValue / bars

    internal companion object {
        fun of(query: SearchQuery): PlotDialogMode {
            val isResidential = query.realEstateTypes.any {
                it in listOf(RealEstateType.LIVING_ALL, RealEstateType.HOUSE, RealEstateType.LAND_RESIDENTIAL)
            }
            val isCommercial = query.realEstateTypes.any {
                it in listOf(RealEstateType.COMMERCIAL_ALL, RealEstateType.AGRICULTURE_AND_TIMBER, RealEstateType.LAND_COMMERCIAL)
            }
            // A query that mixes both groups, such as HOUSE with LAND_COMMERCIAL, gets
            // PLOT_GENERIC, and one with neither group gets NONE.
            return when {
                isResidential && !isCommercial -> PLOT_LIVING
                isCommercial && !isResidential -> PLOT_COMMERCIAL
                !isCommercial && !isResidential -> NONE
                else -> PLOT_GENERIC
            }
        }
    }
}
