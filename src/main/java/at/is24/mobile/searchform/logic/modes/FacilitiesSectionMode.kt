/*
 * Decides which facility filters the search form offers, based on the transfer types and property
 * types in a query. `of` picks a mode from the query, and `has` then answers for each attribute
 * whether that mode shows it.
 */
package at.is24.mobile.searchform.logic.modes

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.DefaultSearchAttributes
import at.is24.mobile.domain.search.attribute.NewSearchAttributes
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.attribute.TransferType

enum class FacilitiesSectionMode {
    NONE,
    RESIDENTIAL_ALL,
    COMMERCIAL_ALL,
    COMMERCIAL_PARKING,
    ;

    /** Residential offers every facility, commercial the building ones, parking only parking. */
    fun has(attribute: SearchAttribute): Boolean = when (this) {
        NONE -> false
        RESIDENTIAL_ALL -> true
        // The five building-related attributes that commercial searches offer.
        COMMERCIAL_ALL -> attribute in listOf(
            NewSearchAttributes.ELEVATOR, DefaultSearchAttributes.BARRIER_FREE,
            DefaultSearchAttributes.WHEELCHAIR_ACCESSIBLE, NewSearchAttributes.CELLAR, DefaultSearchAttributes.PARKING,
        )
        COMMERCIAL_PARKING -> attribute == DefaultSearchAttributes.PARKING
    }

    internal companion object {

        /**
         * The branches are tried in order, so residential cases are settled before any commercial
         * type is looked at.
         */
        fun of(query: SearchQuery): FacilitiesSectionMode {
            val transferTypes = query.transferTypes
            val isRentSet = transferTypes.contains(TransferType.RENT)
            val isBuySet = transferTypes.contains(TransferType.BUY)
            val isRentLeaseSet = transferTypes.contains(TransferType.RENT_LEASE)
            val isBuyLeaseholdSet = transferTypes.contains(TransferType.BUY_LEASEHOLD)

            val realEstates = query.realEstateTypes
            val hasLiving = realEstates.any {
                it in listOf(
                    RealEstateType.LIVING_ALL,
                    RealEstateType.APARTMENT,
                    RealEstateType.HOUSE,
                    RealEstateType.MISCELLANEOUS_LIVING,
                )
            }
            val hasGarage = realEstates.contains(RealEstateType.GARAGE)
            val hasCommercial = realEstates.contains(RealEstateType.COMMERCIAL_ALL)
            val hasMisc = realEstates.contains(RealEstateType.MISCELLANEOUS)
            val hasIndustrial = realEstates.contains(RealEstateType.INDUSTRIAL)
            val hasRetail = realEstates.contains(RealEstateType.RETAIL)
            val hasOffice = realEstates.contains(RealEstateType.OFFICE)
            val hasGastronomy = realEstates.contains(RealEstateType.GASTRONOMY)

            return when {
                isBuySet && hasLiving -> RESIDENTIAL_ALL
                !isBuySet && isRentSet && hasLiving -> RESIDENTIAL_ALL
                isBuySet && !hasLiving && hasGarage -> RESIDENTIAL_ALL
                // Together with the two branches above, any query containing a living type reaches
                // RESIDENTIAL_ALL, whatever its transfer types.
                !isBuySet && !isRentSet && hasLiving -> RESIDENTIAL_ALL

                isBuyLeaseholdSet && !isRentLeaseSet && hasCommercial -> COMMERCIAL_ALL
                (isRentLeaseSet || isBuyLeaseholdSet) && (hasCommercial || hasRetail || hasOffice) -> COMMERCIAL_ALL
                // Applies whatever the transfer types are. For example, OFFICE plus INDUSTRIAL
                // with RENT_LEASE is caught above as COMMERCIAL_ALL, but with only RENT neither
                // this branch nor the one above matches, so it becomes NONE.
                !(hasCommercial || hasRetail || hasOffice) && (hasIndustrial || hasGastronomy) -> COMMERCIAL_PARKING
                // MISCELLANEOUS with no other commercial type counts only under BUY_LEASEHOLD.
                // Under RENT_LEASE it falls to NONE.
                isBuyLeaseholdSet && !(hasCommercial || hasRetail || hasOffice) && !(hasIndustrial || hasGastronomy) && hasMisc ->
                    COMMERCIAL_ALL

                else -> NONE
            }
        }
    }
}
