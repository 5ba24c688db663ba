/*
 * Picks the attribute set to show for a real estate type and marketing type, and returns it as an
 * array of ExposeAttribute. @file:JvmName lets Java callers reach the top-level function as a
 * static method on AttributeMapper.
 */
@file:JvmName("AttributeMapper")

package at.is24.mobile.domain.expose.attribute

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.type.MarketingType

fun getAttributes(realEstateType: RealEstateType, type: MarketingType?): Array<ExposeAttribute> {
    // Only MarketingType.BUY counts as buying, so a null type or any other value takes the rent
    // branch.
    val isBuying = MarketingType.BUY == type
    return when (realEstateType) {
        RealEstateType.APARTMENT,
        RealEstateType.LIVING_ALL,
        RealEstateType.GARAGE,
        RealEstateType.MISCELLANEOUS_LIVING,
        RealEstateType.INVESTMENTPROPERTY,
        RealEstateType.HOUSE,
        -> if (isBuying) ExposeBuyAttributes.entries.toTypedArray() else ExposeRentAttributes.getAttributes()
        RealEstateType.LAND_RESIDENTIAL -> if (isBuying) {
            ExposeLandResidentialBuyAttributes.entries.toTypedArray()
        } else {
            ExposeLandResidentialRentAttributes.entries.toTypedArray()
        }
        RealEstateType.OFFICE,
        RealEstateType.AGRICULTURE_AND_TIMBER,
        RealEstateType.GASTRONOMY,
        RealEstateType.HOTEL,
        RealEstateType.INDUSTRIAL,
        RealEstateType.LAND_COMMERCIAL,
        RealEstateType.LEISUREFACILITY,
        RealEstateType.MISCELLANEOUS,
        RealEstateType.RETAIL,
        -> ExposeCommercialAttributes.entries.toTypedArray()
        // Rooms and temporary living always use rent attributes; any type not listed here falls to
        // the else branch, which throws UnsupportedOperationException.
        RealEstateType.ROOM, RealEstateType.TEMPORARY_LIVING -> ExposeRentAttributes.getAttributes()
        else -> throw UnsupportedOperationException("the real estate type is not supported: $realEstateType")
    }
}
