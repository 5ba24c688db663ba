/*
 * Commercial or residential use, sent to the REST API by constant name.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class TypeUseType : RestApiEnum {
  COMMERCIAL,
  RESIDENTIAL;

  override val restapiName: String
      get() = name
}
