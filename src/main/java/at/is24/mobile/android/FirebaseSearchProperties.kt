/*
 * Key fragments that FirebaseSearchAudienceData prefixes with "sp_" to name its event parameters.
 */
package at.is24.mobile.android

public enum class FirebaseSearchProperties(public val userPropertyKey: String) {
  TRANSFER_TYPE("transferType"), WORLD("world"), ESTATE_TYPE_PREFIX("et_"), PRICE_TO("priceTo"), AREA_FROM("areaFrom")
}
