/*
 * Picks which area-range dialog configuration a search shows, based on the real estate types in a
 * SearchQuery. Each constant fixes whether the slider chart is shown, its title resource, and the
 * slider's maximum and bar count, from which its step size follows.
 */
package at.is24.mobile.search.logic.modes

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld

enum class AreaDialogMode(override val showSliderChart: Boolean, @StringRes override val title: Int, override val maxValue: Float, override val bars: Int = 50) :
    DialogMode {
    AREA_LIVING_ALL(true, R.string.search_form_area, 500f),
    AREA_GENERIC(false, R.string.search_form_area, 500f),
    AREA_LIVING(true, R.string.search_form_area_living, 500f),
    AREA_COMMERCIALS(true, R.string.search_form_area_commercial, 500f);

    /**
     * Width of one slider bar: 500f / 50 bars gives 10 per step for every constant here.
     */
    val stepSize = maxValue / bars

    companion object {
        /**
         * Gets the [AreaDialogMode] from the current [SearchQuery]
         */
        fun of(query: SearchQuery): AreaDialogMode {
            val types = query.realEstateTypes
            val livingAll = RealEstateType.LIVING_ALL in types
            val landRes = RealEstateType.LAND_RESIDENTIAL in types
            val garage = RealEstateType.GARAGE in types
            val misc = RealEstateType.MISCELLANEOUS in types
            val miscLiving = RealEstateType.MISCELLANEOUS_LIVING in types
            val commercialAll = RealEstateType.COMMERCIAL_ALL in types
            val commercial = types.filter { it.world == SearchWorld.COMMERCIAL }
            val agri = RealEstateType.AGRICULTURE_AND_TIMBER in types
            val landCommer = RealEstateType.LAND_COMMERCIAL in types
            val realEstate = types.filter { it.world == SearchWorld.RESIDENTIAL }
            // Checks run top to bottom and the first hit wins, so a query holding LIVING_ALL and
            // COMMERCIAL_ALL yields AREA_LIVING_ALL, and one holding GARAGE plus any
            // residential-world type yields AREA_GENERIC.
            return if (livingAll) {
                AREA_LIVING_ALL
            } else if (landRes || garage || misc || miscLiving) {
                AREA_GENERIC
            } else if (realEstate.isNotEmpty()) {
                AREA_LIVING
            } else if (commercialAll) {
                AREA_COMMERCIALS
            } else if (agri || landCommer) {
                AREA_GENERIC
            } else if (commercial.isNotEmpty()) {
                AREA_COMMERCIALS
            } else {
                AREA_GENERIC
            }
        }
    }
}
