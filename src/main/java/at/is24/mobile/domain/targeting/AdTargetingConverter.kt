/*
 * Turns a SearchQuery into a flat string map of ad-targeting parameters by deriving some values
 * itself, delegating use type, real-estate type and postal code to the injected
 * SearchQueryToApiParameterConverter, and letting AdvertsCustomTarget build the map.
 */
package at.is24.mobile.domain.targeting

import at.is24.mobile.common.extensions.limit
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery

class AdTargetingConverter(
    val apiParamConverter: SearchQueryToApiParameterConverter,
) {

    /**
     * With no region among the locations, orEmpty yields an empty id, so every length check below
     * fails and tg1, tg3 and tg4 stay null.
     */
    fun targetingParamsFromSearchQuery(search: SearchQuery): Map<String, String> {
        // Region id of the first region among the selected locations
        val regionId = search.locations?.locations
            ?.firstNotNullOfOrNull { it as? Location.Region }
            ?.regionId.orEmpty()
        // The tg fields depend on id length: a seven-character id sets all three, while a
        // four-character id sets only tg1. Price bounds fill the rent fields only when hasRent
        // holds, and the buy fields only when hasBuy holds.
        return AdvertsCustomTarget(
            useType = apiParamConverter.getUseTypeParameter(search),
            transferType = search.searchMarketingTypes.firstOrNull()?.transferTypeRepresentation,
            realEstateType = apiParamConverter.getRealEstateTypeParameter(search),
            tg1 = if (regionId.length > 2) regionId.limit(3) else null,
            tg3 = if (regionId.length > 5) regionId.limit(6) else null,
            tg4 = regionId.takeIf { regionId.length > 6 },
            plz = apiParamConverter.getPlzParameter(search.locations),
            hasPlotFrom = search.plotRange?.from != null,
            noCommission = !search.hasNoCommission,
            rentTo = (if (search.hasRent()) search.priceRange?.to else null)?.toString(),
            rentFrom = (if (search.hasRent()) search.priceRange?.from else null)?.toString(),
            areaFrom = search.areaRange?.from?.toString(),
            areaTo = search.areaRange?.to?.toString(),
            priceFrom = (if (search.hasBuy()) search.priceRange?.from else null)?.toString(),
            priceTo = (if (search.hasBuy()) search.priceRange?.to else null)?.toString(),
        ).params()
    }
}
