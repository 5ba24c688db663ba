/*
 * Maps a search query to one of four whitelists of facility attributes and answers membership
 * checks against the chosen list. The companion of() reduces the query's criteria and real estate
 * types to boolean flags, and a first-match when then picks the mode. Callers ask has() for each
 * attribute. Residential types win over commercial ones because the residential branches are
 * checked first.
 */
package at.is24.mobile.search.logic.modes

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.DefaultSearchAttributes
import at.is24.mobile.domain.search.attribute.NewSearchAttributes
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.criteria.SearchCriteria

// Decides which facility attributes are offered for the current search query.
@Suppress("MagicNumber")
internal enum class FacilitiesSectionMode(private val whiteList: List<SearchAttribute>) {
    NONE(
        emptyList(),
    ),
    RESIDENTIAL_ALL(
        listOf(
            NewSearchAttributes.ELEVATOR,
            DefaultSearchAttributes.BARRIER_FREE,
            DefaultSearchAttributes.SENIOR_FRIENDLY,
            DefaultSearchAttributes.WHEELCHAIR_ACCESSIBLE,
            DefaultSearchAttributes.BATHTUB,
            NewSearchAttributes.CELLAR,
            NewSearchAttributes.POOL,
            NewSearchAttributes.FURNISHED,
            DefaultSearchAttributes.PARKING,
        ),
    ),
    /**
     * Same attributes as RESIDENTIAL_ALL, minus BATHTUB and POOL.
     */
    COMMERCIAL_ALL(
        listOf(
            NewSearchAttributes.ELEVATOR,
            DefaultSearchAttributes.BARRIER_FREE,
            DefaultSearchAttributes.SENIOR_FRIENDLY,
            DefaultSearchAttributes.WHEELCHAIR_ACCESSIBLE,
            NewSearchAttributes.CELLAR,
            NewSearchAttributes.FURNISHED,
            DefaultSearchAttributes.PARKING,
        ),
    ),
    COMMERCIAL_PARKING(
        listOf(DefaultSearchAttributes.PARKING),
    ),
    ;

    /**
     * Linear scan of the whitelist, so NONE rejects every attribute.
     */
    fun has(element: SearchAttribute): Boolean = whiteList.contains(element)

    companion object {
        @Suppress("LongMethod", "CyclomaticComplexMethod", "CognitiveComplexMethod")
        fun of(query: SearchQuery): FacilitiesSectionMode {
            // RENT_TEMPORARY counts as rent here, which matters for the temporaryLiving branch.
            val rent: Boolean = query.has(SearchCriteria.RENT) || query.has(SearchCriteria.RENT_TEMPORARY)
            val buy: Boolean = query.has(SearchCriteria.BUY)

            val lease: Boolean = query.has(SearchCriteria.RENT_LEASE)
            val leaseHold: Boolean = query.has(SearchCriteria.BUY_LEASEHOLD)

            val realEstateType: Set<RealEstateType> = query.realEstateTypes

            val living: Boolean = realEstateType.any {
                it in listOf(
                    RealEstateType.LIVING_ALL,
                    RealEstateType.APARTMENT,
                    RealEstateType.HOUSE,
                    RealEstateType.MISCELLANEOUS_LIVING,
                )
            }

            val temporaryLiving: Boolean = realEstateType.contains(RealEstateType.TEMPORARY_LIVING)
            val garage: Boolean = realEstateType.contains(RealEstateType.GARAGE)
            val commercialAll: Boolean = realEstateType.contains(RealEstateType.COMMERCIAL_ALL)
            val miscellaneous: Boolean = realEstateType.contains(RealEstateType.MISCELLANEOUS)

            val parking: Boolean = realEstateType.contains(RealEstateType.INDUSTRIAL) ||
                    realEstateType.contains(RealEstateType.GASTRONOMY)

            val extendedCommercial: Boolean = realEstateType.contains(RealEstateType.COMMERCIAL_ALL) ||
                    realEstateType.contains(RealEstateType.RETAIL) ||
                    realEstateType.contains(RealEstateType.OFFICE)

            return when {
                // Together with the second and fifth branches, this covers every buy and rent
                // combination, so any living type yields RESIDENTIAL_ALL whatever the criteria.
                buy && living -> RESIDENTIAL_ALL
                !buy && rent && living -> RESIDENTIAL_ALL
                // A bought garage with no living or temporary living type is treated as
                // residential.
                buy && !living && !temporaryLiving && garage -> RESIDENTIAL_ALL
                rent && temporaryLiving -> RESIDENTIAL_ALL
                !buy && !rent && living -> RESIDENTIAL_ALL
                leaseHold && !lease && commercialAll -> COMMERCIAL_ALL
                // Parsed as (!lease && !leaseHold) || !extendedCommercial, so the final else is
                // reached only for retail, office or commercial-all types with a lease or
                // leasehold criterion. For example, RENT_LEASE with OFFICE gives COMMERCIAL_ALL.
                !lease && !leaseHold || !extendedCommercial -> when {
                    // Example: RENT_LEASE with INDUSTRIAL gives COMMERCIAL_PARKING, while BUY with
                    // OFFICE and no lease criterion falls through to NONE.
                    !extendedCommercial && parking -> COMMERCIAL_PARKING
                    // Leasehold on MISCELLANEOUS alone gets the full commercial list.
                    leaseHold && !extendedCommercial && !parking && miscellaneous -> COMMERCIAL_ALL
                    else -> NONE
                }

                else -> COMMERCIAL_ALL
            }
        }
    }
}
