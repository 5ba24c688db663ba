/*
 * Estate types whose REST name is each constant's own name, computed by the restapiName getter
 * rather than stored.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class TypeEstateType : RestApiEnum {
  AGRICULTURE_AND_TIMBER,
  APARTMENT,
  GASTRONOMY,
  HOTEL,
  HOUSE,
  INDUSTRIAL,
  INVESTMENTPROPERTY,
  LEISUREFACILITY,
  MISCELLANEOUS,
  OFFICE,
  PARKING_PLACE,
  PROPERTY,
  RETAIL,
  ROOM;

  override val restapiName: String
      get() = name
}
