/*
 * Adds listing parameters from a BaseExpose to a ReportingEvent as string pairs, through a private
 * helper that wraps each key in a ReportingParameter.
 */
package at.is24.mobile.reporting

import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria

@JvmField
public val INSTANCE = ReportingModule_Companion_UsercentricJavascriptInterfaceFactory.InstanceHolder.INSTANCE

/**
 * obj_scoutid, obj_utyp, obj_ityp and obj_privinsertion are always added; obj_etyp, obj_ttyp and
 * geo_plz are added only when their value is non-null.
 */
public fun ReportingEvent.appendExposeParametersToEvent(expose: BaseExpose) {
  addParam("obj_scoutid", expose.id)
  val realEstateType = expose.realEstateType
  val restapiName = realEstateType.restapiName
  val restapiTransactionTypeName = expose.marketingType?.restapiName
  addParam("obj_utyp", realEstateType.world.restapiName)
  if (restapiName != null) {
    addParam("obj_etyp", restapiName)
  }
  if (restapiTransactionTypeName != null) {
    addParam("obj_ttyp", restapiTransactionTypeName)
  }
  // A missing part becomes an empty string, so type name A with no marketing type gives A_.
  addParam("obj_ityp", "${restapiName.orEmpty()}_${restapiTransactionTypeName.orEmpty()}")
  addParam("obj_privinsertion", expose.opt(ExposeCriteria.PRIVATE_OFFER, false).toString())
  expose.opt<String?>(ExposeCriteria.OBJECT_POSTCODE, null)?.let { addParam("geo_plz", it) }
}

private fun ReportingEvent.addParam(key: String, value: String) = addParam(ReportingParameter(key), value)
