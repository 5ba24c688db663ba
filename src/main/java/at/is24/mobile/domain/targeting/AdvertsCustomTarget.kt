/*
 * Holds optional listing attributes and turns them into a flat map of string parameters under
 * fixed "obj_" keys. Every field defaults to null, so callers set only what they know, and
 * params() keeps just the values that were set.
 */
package at.is24.mobile.domain.targeting

/**
 * All values are passed on as the caller gives them: ranges such as baseRentFrom/baseRentTo and
 * numbers such as noRooms are plain strings that are never parsed or checked, and as a data class
 * it gets value equality and copy().
 */
data class AdvertsCustomTarget(
    val useType: String? = null,
    val transferType: String? = null,
    val estateType: String? = null,
    val region1: String? = null,
    val region2: String? = null,
    val region3: String? = null,
    val zipCode: String? = null,
    val livingSpace: String? = null,
    val noRooms: String? = null,
    val hasBalcony: Boolean? = null,
    val hasCellar: Boolean? = null,
    val hasGarden: Boolean? = null,
    val hasKitchen: Boolean? = null,
    val barrierFree: Boolean? = null,
    val assistedLiving: Boolean? = null,
    val hasLift: Boolean? = null,
    val hasCommission: Boolean? = null,
    val baseRent: String? = null,
    val totalRent: String? = null,
    val purchasePrice: String? = null,
    val numberOfFloors: String? = null,
    val noParkingSpaces: String? = null,
    val condition: String? = null,
    val yearOfConstruction: String? = null,
    val heatingType: String? = null,
    val lotArea: String? = null,

    val baseRentTo: String? = null,
    val baseRentFrom: String? = null,
    val livingSpaceFrom: String? = null,
    val livingSpaceTo: String? = null,
    val purchasePriceFrom: String? = null,
    val purchasePriceTo: String? = null,
) {
    // Targeting keys with null or empty values are left out.
    fun params(): Map<String, String> {
        // mapOf keeps this insertion order and filter keeps it too, so the result follows this
        // list. A Boolean false becomes "false", which is not empty, so only null Booleans are
        // dropped, and a blank " " is kept because isNullOrEmpty does not trim. After the filter
        // the elvis never applies; it only narrows String? to String. Example: region1 = "A",
        // hasLift = false, zipCode = "" gives {obj_regio1=A, obj_lift=false}.
        return mapOf(
            "obj_utyp" to useType,
            "obj_ttyp" to transferType,
            "obj_etyp" to estateType,
            "obj_regio1" to region1,
            "obj_regio2" to region2,
            "obj_regio3" to region3,
            "obj_zipCode" to zipCode,
            "obj_livingSpace" to livingSpace,
            "obj_noRooms" to noRooms,
            "obj_balcony" to hasBalcony?.toString(),
            "obj_cellar" to hasCellar?.toString(),
            "obj_garden" to hasGarden?.toString(),
            "obj_hasKitchen" to hasKitchen?.toString(),
            "obj_barrierFree" to barrierFree?.toString(),
            "obj_assistedLiving" to assistedLiving?.toString(),
            "obj_courtage" to hasCommission?.toString(),
            "obj_lift" to hasLift?.toString(),
            "obj_baseRent" to baseRent,
            "obj_totalRent" to totalRent,
            "obj_purchasePrice" to purchasePrice,
            "obj_numberOfFloors" to numberOfFloors,
            "obj_yearConstructed" to yearOfConstruction,
            "obj_condition" to condition,
            "obj_noParkSpaces" to noParkingSpaces,
            "obj_heatingType" to heatingType,
            "obj_lotArea" to lotArea,
            "obj_baseRentTo" to baseRentTo,
            "obj_baseRentFrom" to baseRentFrom,
            "obj_livingSpaceFrom" to livingSpaceFrom,
            "obj_livingSpaceTo" to livingSpaceTo,
            "obj_purchasePriceFrom" to purchasePriceFrom,
            "obj_purchasePriceTo" to purchasePriceTo,
        ).filter { !it.value.isNullOrEmpty() }
            .mapValues { it.value ?: "" }
    }
}
