/*
 * Turns a search query into analytics audience data and then into a "resultlist_search" reporting
 * event. createSearchAudienceData reads the transfer types, the search world, the real estate
 * types and the price and area bounds from a SearchQuery. asFirebaseEvent then maps each field to
 * a parameter keyed "sp_" plus a FirebaseSearchProperties key, for example "sp_transferType".
 */
package at.is24.mobile.search

import at.is24.mobile.common.extensions.limit
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.common.extensions.toStringWithOptionalDecimalPlaces
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.search.FirebaseSearchProperties.AREA_FROM
import at.is24.mobile.search.FirebaseSearchProperties.ESTATE_TYPE_PREFIX
import at.is24.mobile.search.FirebaseSearchProperties.PRICE_TO
import at.is24.mobile.search.FirebaseSearchProperties.TRANSFER_TYPE
import at.is24.mobile.search.FirebaseSearchProperties.WORLD

data class FirebaseSearchAudienceData(
    val transferType: String,
    val useType: String,
    val realEstateTypes: Set<RealEstateType>,
    val priceTo: String?,
    val areaFrom: String?,
) {

    fun asFirebaseEvent(): FirebaseReportingEvent {
        val searchEvent = FirebaseReportingEvent("resultlist_search")

        // required parameters
        val parameters: HashMap<ReportingParameter, String> = hashMapOf(
            ReportingParameter("sp_${TRANSFER_TYPE.userPropertyKey}") to transferType,
            ReportingParameter("sp_${WORLD.userPropertyKey}") to useType,
        )

        // optional parameters
        priceTo?.let { parameters[ReportingParameter("sp_${PRICE_TO.userPropertyKey}")] = priceTo }
        // A null bound leaves its key out of the map instead of sending a value.
        areaFrom?.let { parameters[ReportingParameter("sp_${AREA_FROM.userPropertyKey}")] = areaFrom }

        // real estate types
        if (realEstateTypes.isEmpty()) {
            // No selected types is reported the same way as a type whose restapiName is null: a
            // single "sp_et_ALL" flag.
            parameters[ReportingParameter("sp_${ESTATE_TYPE_PREFIX.userPropertyKey}ALL")] = "true"
        } else {
            realEstateTypes.forEach {
                val restApiName = it.restapiName ?: "ALL"
                // only the part before the first "_" is used, limited to 24 characters
                val estateTypeKey = 24.limit("sp_${ESTATE_TYPE_PREFIX.userPropertyKey}${restApiName.substringBefore("_")}")
                // Types that share the text before the first underscore collapse into one entry,
                // so restapiNames such as "HOUSE_BUY" and "HOUSE_RENT" both write "sp_et_HOUSE".
                parameters[ReportingParameter(estateTypeKey)] = "true"
            }
        }

        // The event is first built with only its name, then copied with the finished map as its
        // parameters.
        return searchEvent.copy(parameters = parameters)
    }
}

/**
 * The audience data of a search: its transfer types and world by their REST names, its real estate
 * types, the upper price and the lower area bound.
 */
fun createSearchAudienceData(query: SearchQuery): FirebaseSearchAudienceData = FirebaseSearchAudienceData(
    transferType = query.transferTypes.flatMap { it.restapiNames }.distinct().joinToString(","),
    useType = (SearchWorld.fromCriterias(query) ?: SearchWorld.fromRealEstateTypes(query))?.restapiName.orEmpty(),
    realEstateTypes = query.realEstateTypes,
    priceTo = query.priceRange?.to?.toStringWithOptionalDecimalPlaces(),
    areaFrom = query.areaRange?.from?.toStringWithOptionalDecimalPlaces(),
)
