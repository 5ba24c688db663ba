/*
 * Chooses the area-slider setup (chart visibility, title and slider maximum) from the property
 * types selected in a search query. All four modes use 50 bars on a 500 slider, so they differ
 * only in title and chart flag.
 */
package at.is24.mobile.searchform.logic.modes

import at.is24.android.R
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld

@Suppress("MagicNumber")
enum class AreaDialogMode(
    override val showSliderChart: Boolean,
    override val title: Int,
    override val maxSliderValue: Float,
    override val bars: Int = 50,
) : DialogMode {
    AREA_LIVING_ALL(true, R.string.search_form_area, 500F),
    AREA_GENERIC(false, R.string.search_form_area, 500F),
    AREA_LIVING(true, R.string.search_form_area_living, 500F),
    AREA_COMMERCIALS(true, R.string.search_form_area_commercial, 500F),
    ;

    /**
     * Each bar covers an equal share of the slider, for example 500 / 50 = 10 per step.
     */
    val stepSize: Float = maxSliderValue / bars

    internal companion object {

        /**
         * The first matching branch wins, so the order of the `when` below sets priority. An empty
         * type set falls through to AREA_GENERIC.
         */
        fun of(query: SearchQuery): AreaDialogMode {
            val realEstateTypes = query.realEstateTypes
            val isAllLiving = realEstateTypes.contains(RealEstateType.LIVING_ALL)
            val isProperty = realEstateTypes.contains(RealEstateType.LAND_RESIDENTIAL)
            val isGarage = realEstateTypes.contains(RealEstateType.GARAGE)
            val isMisc = realEstateTypes.contains(RealEstateType.MISCELLANEOUS)
            val miscLiving = realEstateTypes.contains(RealEstateType.MISCELLANEOUS_LIVING)

            val commercialAll = realEstateTypes.contains(RealEstateType.COMMERCIAL_ALL)
            val isFarm = realEstateTypes.contains(RealEstateType.AGRICULTURE_AND_TIMBER)
            val isLand = realEstateTypes.contains(RealEstateType.LAND_COMMERCIAL)

            val livingSet = realEstateTypes.filter { it.world == SearchWorld.RESIDENTIAL }
            val commercialSet = realEstateTypes.filter { it.world == SearchWorld.COMMERCIAL }

            return when {
                isAllLiving -> AREA_LIVING_ALL
                // These types are checked before the residential filter. So GARAGE combined with,
                // say, APARTMENT still gives AREA_GENERIC rather than AREA_LIVING.
                isProperty || isGarage || isMisc || miscLiving -> AREA_GENERIC
                livingSet.isNotEmpty() -> AREA_LIVING
                // COMMERCIAL_ALL outranks the farm and land types. Those in turn outrank any other
                // commercial-world type, which only reaches AREA_COMMERCIALS on the last specific
                // branch.
                commercialAll -> AREA_COMMERCIALS
                isFarm || isLand -> AREA_GENERIC
                commercialSet.isNotEmpty() -> AREA_COMMERCIALS
                else -> AREA_GENERIC
            }
        }
    }
}
