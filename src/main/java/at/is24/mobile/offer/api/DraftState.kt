package at.is24.mobile.offer.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Service returned states of Draft entity
 *
 * [INACTIVE] Draft is waiting for quality attributes to be met
 * [PUBLISHABLE] Draft passed quality attributes check and published to the offer service
 * [ACTIVE] Draft is publicly active
 * [FRAUD_CONFIRMED] Draft marked as fraudulent
 * [INACTIVE_FRAUD] Draft marked as fraudulent and temporary unpublished
 */
@JsonClass(generateAdapter = false)
enum class DraftState {
  /**
   * Server strings must match these names exactly. With the built-in enum adapter, any other value
   * fails parsing of the whole Draft.
   */
  @Json(name = "INACTIVE") INACTIVE,
  @Json(name = "ACTIVE") ACTIVE,
  @Json(name = "FRAUD_CONFIRMED") FRAUD_CONFIRMED,
  @Json(name = "INACTIVE_FRAUD") INACTIVE_FRAUD,
  @Json(name = "PUBLISHABLE") PUBLISHABLE,
}
