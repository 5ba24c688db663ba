package at.is24.mobile.search

import at.is24.mobile.common.extensions.limit
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.domain.RealEstateType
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

    /**
     * Every parameter key gets the "sp_" prefix plus the property key.
     */
    fun asFirebaseEvent(): FirebaseReportingEvent {
        val searchEvent = FirebaseReportingEvent(level = 2, action = "resultlist_search", value = "result")

        // required parameters
        val parameters: HashMap<ReportingParameter, Any> = hashMapOf(
            ReportingParameter("sp_${TRANSFER_TYPE.userPropertyKey}") to transferType,
            ReportingParameter("sp_${WORLD.userPropertyKey}") to useType,
        )

        // optional parameters
        priceTo?.let { parameters[ReportingParameter("sp_${PRICE_TO.userPropertyKey}")] = priceTo }
        areaFrom?.let { parameters[ReportingParameter("sp_${AREA_FROM.userPropertyKey}")] = areaFrom }

        // real estate types
        if (realEstateTypes.isEmpty()) {
            // An empty type set is reported as a single ALL flag.
            parameters[ReportingParameter("sp_${ESTATE_TYPE_PREFIX.userPropertyKey}ALL")] = "true"
        } else {
            realEstateTypes.forEach {
                // A type without a REST name is reported as ALL as well.
                val restApiName = it.restapiName ?: "ALL"
                // only the part before the first "_" is used, limited to 24 characters
                val estateTypeKey = limit(24, "sp_${ESTATE_TYPE_PREFIX.userPropertyKey}${restApiName.substringBefore("_")}")
                // Types that share the part before "_" map to one key, so only one entry is kept.
                parameters[ReportingParameter(estateTypeKey)] = "true"
            }
        }

        // copy keeps the level, action and value of the base event.
        return searchEvent.copy(parameters = parameters)
    }
}
