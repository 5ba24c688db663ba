/*
 * Holds the search criteria of a result list and turns them into an ordered map of ad targeting
 * parameters with string values. Only asAdTargeting reads the fields, and it drops every criterion
 * that has no value, so callers receive just the keys that carry something.
 */
package at.is24.mobile.domain.targeting

import at.is24.mobile.common.reporting.ReportingParameter

/**
 * geoLand defaults to "AT", so geo_land is sent unless a caller passes null or an empty string for
 * it.
 */
data class AdvertsResultListTarget(
    val region1: String?,
    val region2: String?,
    val region3: String?,
    private val geoLand: String? = "AT",
    val zipCode: String?,
    val useType: String?,
    val transferType: String?,
    val estateType: String?,
    val iType: String?,
    val hasBalcony: Boolean,
    val hasCellar: Boolean,
    val hasGarden: Boolean?,
    private val hasKitchen: Boolean? = null,
    val barrierFree: Boolean?,
    val assistedLiving: Boolean?,
    val hasCommission: Boolean,
    val baseRentFrom: String?,
    val baseRentTo: String?,
    val livingSpaceFrom: String?,
    val livingSpaceTo: String?,
    private val purchasePrice: String? = null,
    val purchasePriceFrom: String?,
    val purchasePriceTo: String?,
    val roomsFrom: String?,
) {

    /**
     * Keys come out in the order they are listed, because mapOf, plus, filterValues and the final
     * toMap into a LinkedHashMap all keep insertion order; the !! cannot throw, since filterValues
     * has already removed every null.
     */
    fun asAdTargeting(): LinkedHashMap<ReportingParameter, String> {
        // Non-null booleans always produce "true" or "false", while nullable ones disappear when
        // null: hasBalcony = false gives obj_balcony = "false", but hasGarden = null gives no
        // obj_garden entry.
        return mapOf<ReportingParameter, String?>(
            ReportingParameter("obj_regio1") to region1,
            ReportingParameter("obj_regio2") to region2,
            ReportingParameter("obj_regio3") to region3,
            ReportingParameter("obj_ityp") to iType,
            ReportingParameter("obj_utyp") to useType,
            ReportingParameter("obj_ttyp") to transferType,
            ReportingParameter("obj_etyp") to estateType,
            ReportingParameter("geo_land") to geoLand,
            ReportingParameter("obj_zipCode") to zipCode,

            ReportingParameter("obj_balcony") to hasBalcony.toString(),
            ReportingParameter("obj_cellar") to hasCellar.toString(),
        ).plus(
            map = mapOf(
                ReportingParameter("obj_garden") to hasGarden?.toString(),
                ReportingParameter("obj_hasKitchen") to hasKitchen?.toString(),
                ReportingParameter("obj_barrierFree") to barrierFree?.toString(),
                ReportingParameter("obj_assistedLiving") to assistedLiving?.toString(),
                ReportingParameter("obj_courtage") to hasCommission.toString(),
                ReportingParameter("obj_baseRentFrom") to baseRentFrom,
                ReportingParameter("obj_baseRentTo") to baseRentTo,
                ReportingParameter("obj_livingSpaceFrom") to livingSpaceFrom,
                ReportingParameter("obj_livingSpaceTo") to livingSpaceTo,
                ReportingParameter("obj_purchasePriceFrom") to purchasePriceFrom,
                ReportingParameter("obj_purchasePriceTo") to purchasePriceTo,
                ReportingParameter("obj_roomsFrom") to roomsFrom,
            ),
        )
            // Parameters without a value (null or empty) are left out
            .filterValues { !it.isNullOrEmpty() }
            .map { (key, value) -> key to value!! }
            .toMap(LinkedHashMap<ReportingParameter, String>())
    }
}
