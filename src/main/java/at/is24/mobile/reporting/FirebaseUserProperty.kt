/*
 * Pairs each user property with the key string sent for it, read through userPropertyKey; keys
 * such as ls_world differ from the entry names.
 */
package at.is24.mobile.reporting

public enum class FirebaseUserProperty(public val userPropertyKey: String) {
  BUY_OR_RENT("buy_or_rent"),
  CONSUMER_PLUS_ACTIVE("consumer_plus_active"),
  GOOGLE_PLAY_BROKEN("play_services_broken"),
  HAS_FULFILLMENTS("has_fulfillments"),
  IS_LOGGED_IN("is_logged_in"),
  LANGUAGE("language_selected"),
  LAST_SEARCH_TRANSFER_TYPE("ls_transferType"),
  LAST_SEARCH_WORLD("ls_world"),
  LAST_SEARCH_PRICE_TO("ls_priceTo"),
  LAST_SEARCH_AREA_FROM("ls_areaFrom")
}
