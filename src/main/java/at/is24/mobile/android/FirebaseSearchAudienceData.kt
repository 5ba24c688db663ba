/*
 * Turns a search's audience filters into a "resultlist_search" Firebase reporting event whose
 * parameter keys are "sp_" plus a FirebaseSearchProperties key. Transfer type and use type are
 * always set, while price and area are set only when non-null. Each real estate type becomes its
 * own "true" flag.
 */
package at.is24.mobile.android

import at.is24.mobile.common.extensions.limit
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.domain.RealEstateType

public data class FirebaseSearchAudienceData(
  val transferType: String,
  val useType: String,
  val realEstateTypes: Set<RealEstateType>,
  val priceTo: String?,
  val areaFrom: String?,
) {
  public fun asFirebaseEvent(): FirebaseReportingEvent {
    val event = FirebaseReportingEvent("resultlist_search", contentId = "result")

    val map = hashMapOf(
      ReportingParameter(SP_PREFIX + FirebaseSearchProperties.TRANSFER_TYPE.userPropertyKey) to transferType,
      ReportingParameter(SP_PREFIX + FirebaseSearchProperties.WORLD.userPropertyKey) to useType
    )

    if (priceTo != null) map[ReportingParameter(SP_PREFIX + FirebaseSearchProperties.PRICE_TO.userPropertyKey)] = priceTo

    if (areaFrom != null) map[ReportingParameter(SP_PREFIX + FirebaseSearchProperties.AREA_FROM.userPropertyKey)] = areaFrom

    // An empty set is reported as the single flag sp_et_ALL.
    if (realEstateTypes.isEmpty()) {
      map[ReportingParameter(SP_PREFIX + FirebaseSearchProperties.ESTATE_TYPE_PREFIX.userPropertyKey + "ALL")] = "true"
    } else {
      realEstateTypes.forEach {
        // A null restapiName counts as "ALL", and only the text before the first underscore is
        // kept, so types that share it collapse into one key. The prefix "sp_et_" is 6 characters,
        // which leaves 18 for that name.
        val key = SP_PREFIX + FirebaseSearchProperties.ESTATE_TYPE_PREFIX.userPropertyKey + (it.restapiName ?: "ALL").substringBefore("_")
        map[ReportingParameter(key.limit(24))] = "true" // key is limited to 24 characters
      }
    }

    return event.copy(map = map)
  }

  private companion object {
    private const val SP_PREFIX = "sp_"
  }
}
