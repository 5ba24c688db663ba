/*
 * Converts the details of one property listing into a map of text values for ad targeting, keyed
 * by ReportingParameter. All data lives in private properties set once by the constructor, and
 * only asAdTargeting reads them, so no call order needs to be kept. That method pairs each
 * property with a fixed parameter name and turns numbers and booleans into text. It then filters
 * out the unusable pairs and narrows the remaining values to non-null String.
 */
package at.is24.mobile.domain.targeting

import at.is24.mobile.common.reporting.ReportingParameter

/**
 * The Booleans hasCommission, hasRented and hasPetsAllowed are non-nullable, so asAdTargeting
 * always emits obj_courtage, obj_rented and obj_petsAllowed as "true" or "false", while any other
 * entry may be missing. geoLand becomes "AT" only when the argument is left out, and an explicit
 * null drops geo_land. estateType feeds both obj_etyp and obj_typeOfFlat. Example: livingSpace 75
 * with noRooms null yields obj_livingSpace = "75" and no obj_noRooms. The !! cannot throw, because
 * filterValues has already removed the nulls, and the result keeps the order in which the pairs
 * are listed.
 */
data class AdvertsExposeTarget(
    private val region1: String?,
    private val region2: String?,
    private val region3: String?,
    private val geoLand: String? = "AT",
    private val zipCode: String?,
    private val title: String?,
    private val picture: String?,
    private val iType: String?,
    private val useType: String?,
    private val transferType: String?,
    private val estateType: String?,
    private val livingSpace: Int?,
    private val noRooms: Int?,
    private val hasBalcony: Boolean?,
    private val hasCellar: Boolean?,
    private val hasGarden: Boolean?,
    private val hasKitchen: Boolean?,
    private val barrierFree: Boolean?,
    private val assistedLiving: Boolean?,
    private val hasCommission: Boolean,
    private val baseRentRange: String?,
    private val purchasePriceRange: String?,
    private val floor: String?,
    private val hasRented: Boolean,
    private val hasPetsAllowed: Boolean,
    private val hasLift: Boolean?,
    private val baseRent: String?,
    private val totalRent: String?,
    private val purchasePrice: String?,
    private val numberOfFloors: String?,
    private val yearOfConstruction: String?,
    private val condition: String?,
    private val noParkingSpaces: String?,
    private val heatingType: String?,
    private val firingType: String?,
    private val interiorQuality: String?
) {

    // Only parameters with a non-empty value end up in the targeting map.
    fun asAdTargeting(): Map<ReportingParameter, String> = mapOf(
        ReportingParameter("obj_title") to title,
        ReportingParameter("obj_picture") to picture,
        ReportingParameter("obj_regio1") to region1,
        ReportingParameter("obj_regio2") to region2,
        ReportingParameter("obj_regio3") to region3,
        ReportingParameter("obj_ityp") to iType,
        ReportingParameter("obj_utyp") to useType,
        ReportingParameter("obj_ttyp") to transferType,
        ReportingParameter("obj_etyp") to estateType,
        ReportingParameter("geo_land") to geoLand,
        ReportingParameter("obj_zipCode") to zipCode,
        ReportingParameter("obj_livingSpace") to livingSpace?.toString(),
        ReportingParameter("obj_noRooms") to noRooms?.toString(),
        ReportingParameter("obj_balcony") to hasBalcony?.toString(),
        ReportingParameter("obj_cellar") to hasCellar?.toString(),
        ReportingParameter("obj_floor") to floor,
        ReportingParameter("obj_garden") to hasGarden?.toString(),
        ReportingParameter("obj_hasKitchen") to hasKitchen?.toString(),
        ReportingParameter("obj_barrierFree") to barrierFree?.toString(),
        ReportingParameter("obj_assistedLiving") to assistedLiving?.toString(),
        ReportingParameter("obj_courtage") to hasCommission.toString(),
        ReportingParameter("obj_rented") to hasRented.toString(),
        ReportingParameter("obj_petsAllowed") to hasPetsAllowed.toString(),
        ReportingParameter("obj_lift") to hasLift?.toString(),
        ReportingParameter("obj_baseRent") to baseRent,
        ReportingParameter("obj_baseRentRange") to baseRentRange,
        ReportingParameter("obj_totalRent") to totalRent,
        ReportingParameter("obj_purchasePrice") to purchasePrice,
        ReportingParameter("obj_purchasePriceRange") to purchasePriceRange,
        ReportingParameter("obj_numberOfFloors") to numberOfFloors,
        ReportingParameter("obj_yearConstructed") to yearOfConstruction,
        ReportingParameter("obj_condition") to condition,
        ReportingParameter("obj_noParkSpaces") to noParkingSpaces,
        ReportingParameter("obj_heatingType") to heatingType,
        ReportingParameter("obj_firingType") to firingType,
        ReportingParameter("obj_typeOfFlat") to estateType,
        ReportingParameter("obj_interiorQuality") to interiorQuality
    ).filterValues { !it.isNullOrEmpty() }
        .map { (key, value) -> key to value!! }
        .associate { it }
}
