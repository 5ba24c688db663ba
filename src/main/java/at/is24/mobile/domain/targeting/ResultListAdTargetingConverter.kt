/*
 * Turns a SearchQuery into the ordered map of ad-targeting parameters for a result list. It reads
 * the query's locations, real estate and transfer types, criteria and ranges, and derives a string
 * or flag from each. It places these values in an AdvertsResultListTarget, which builds the map
 * through asAdTargeting. The injected SearchQueryToApiParameterConverter supplies the zip code or
 * shape value. The converter keeps no state between calls, so each call is independent.
 */
package at.is24.mobile.domain.targeting

import at.is24.mobile.common.extensions.limit
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.criteria.SearchCriteria
import javax.inject.Inject
import kotlin.math.roundToInt

class ResultListAdTargetingConverter @Inject constructor(
    private val apiParamConverter: SearchQueryToApiParameterConverter
) {
    fun createAdTargetingParams(searchQuery: SearchQuery): LinkedHashMap<ReportingParameter, String> {
        // Id of the first region-type location, in its numeric form
        val regionId = searchQuery.locations?.locations?.firstOrNull {
            it.isRegionType
        }?.id?.toIntOrNull()?.toString()

        searchQuery.locations?.locations?.firstOrNull()

        // Each prefix is computed only when the id is long enough. The numeric round trip above
        // drops leading zeros, so an id of "0123" becomes "123", which gives region1 but no
        // region2 or region3.
        val zipFirstDigits = regionId?.let {
            if (it.isNotEmpty()) 1.limit(it) else null
        }
        val zip4Digits = regionId?.let {
            if (it.length > 3) 4.limit(it) else null
        }
        val zip7Digits = regionId?.let {
            if (it.length > 6) 7.limit(it) else null
        }

        // Get first real estate type
        val firstRealEstateType = searchQuery.realEstateTypes.firstOrNull()

        // Map world to criteria group
        val criteriaGroup = when (firstRealEstateType?.world) {
            // Any other world, or a query with no real estate type, leaves the group null.
            SearchWorld.RESIDENTIAL -> "RESIDENTIAL"
            SearchWorld.COMMERCIAL -> "COMMERCIAL"
            else -> null
        }

        // Get transfer type
        val transferType = searchQuery.transferTypes.firstOrNull()?.restapiNames?.first()

        // Get real estate group
        val realEstateGroup = firstRealEstateType?.restapiName

        // Get real estate type
        val realEstateType = AdTargetingConverterCommons.itype(
            criteriaGroup,
            realEstateGroup,
            transferType,
            null,
            null
        )

        // Get plz
        val plz = apiParamConverter.getPlzParameter(searchQuery.locations)
            ?: apiParamConverter.getShapeParameter(searchQuery.locations)

        // Get criteria with values
        val hasBalcony = searchQuery.hasBalcony
        val hasCellar = searchQuery.has(SearchCriteria.CELLAR)
        // takeIf turns false into null, so garden, barrier-free and senior-friendly are passed on
        // only when true, while hasCellar keeps an explicit false.
        val hasGarden = searchQuery.has(SearchCriteria.GARDEN).takeIf { it } // garden requires non-false value
        val barrierFree = searchQuery.has(SearchCriteria.BARRIER_FREE).takeIf { it } // barrierFree requires non-false value
        val forSeniors = searchQuery.has(SearchCriteria.SENIOR_FRIENDLY).takeIf { it } // forSeniors requires non-false value
        val onlyPrivateSeller = !searchQuery.hasNoCommission

        // Rent price range
        val mvFrom = if (searchQuery.hasRent()) {
            // Rent and buy bounds both come from priceRange, and hasRent and hasBuy are checked
            // separately, so a query matching both fills both pairs with the same numbers.
            // roundToInt rounds half up, so 450.5 becomes "451", and it throws on NaN.
            searchQuery.priceRange?.from?.roundToInt()?.toString()
        } else null
        val mvTo = if (searchQuery.hasRent()) {
            searchQuery.priceRange?.to?.roundToInt()?.toString()
        } else null

        // Living space range
        val flacheFrom: String? = searchQuery.areaRange?.from?.roundToInt()?.toString()
        // Area bounds have no rent or buy condition and are sent for any query that has an area
        // range.
        val flacheTo: String? = searchQuery.areaRange?.to?.roundToInt()?.toString()

        // Buy price range
        val bmvFrom = if (searchQuery.hasBuy()) {
            searchQuery.priceRange?.from?.roundToInt()?.toString()
        } else null
        val bmvTo = if (searchQuery.hasBuy()) {
            searchQuery.priceRange?.to?.roundToInt()?.toString()
        } else null

        // Rooms range
        val zmmFrom: String? = searchQuery.roomsRange?.from?.roundToInt()?.toString()

        // Rooms give only a lower bound, and 2.5 rooms round to "3". hasCommission receives the
        // negation of hasNoCommission.
        val adTargeting = AdvertsResultListTarget(
            region1 = zipFirstDigits,
            region2 = zip4Digits,
            region3 = zip7Digits,
            zipCode = plz,
            useType = criteriaGroup,
            transferType = transferType,
            estateType = realEstateGroup,
            iType = realEstateType,
            hasBalcony = hasBalcony,
            hasCellar = hasCellar,
            hasGarden = hasGarden,
            barrierFree = barrierFree,
            assistedLiving = forSeniors,
            hasCommission = onlyPrivateSeller,
            baseRentFrom = mvFrom,
            baseRentTo = mvTo,
            livingSpaceFrom = flacheFrom,
            livingSpaceTo = flacheTo,
            purchasePriceFrom = bmvFrom,
            purchasePriceTo = bmvTo,
            roomsFrom = zmmFrom
        )

        return adTargeting.asAdTargeting()
    }
}
