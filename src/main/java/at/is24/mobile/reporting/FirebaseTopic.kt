/*
 * Lists Firebase topic strings, each entry holding its topic and the topic strings it may not be
 * combined with.
 */
package at.is24.mobile.reporting

/**
 * mutualExclusiveWith is a vararg, so an entry with no extra argument gets an empty array; it
 * holds other entries' topic strings, not enum entries.
 */
enum class FirebaseTopic(val firebaseTopic: String, vararg mutualExclusiveWith: String) {
  /**
   * Four pairs exclude each other: app started, fulfillment, shortlist and language. Each side
   * names the other's string, so adding only one side makes the exclusion one-way.
   */
  APP_STARTED("app_started", "app_never_started"),
  APP_NEVER_STARTED("app_never_started", "app_started"),

  STATE_BURGENLAND("state_burgenland"),
  STATE_CARINTHIA("state_carinthia"),
  STATE_LOWERAUSTRIA("state_loweraustria"),
  STATE_SALZBURG("state_salzburg"),
  STATE_STYRIA("state_styria"),
  STATE_TYROL("state_tyrol"),
  STATE_UPPERAUSTRIA("state_upperaustria"),
  STATE_VIENNA("state_vienna"),
  STATE_VORARLBERG("state_vorarlberg"),

  ESTATE_TYPE_HOUSE("estate_type_house"),
  ESTATE_TYPE_APARTMENT("estate_type_apartment"),
  ESTATE_TYPE_ROOM("estate_type_room"),
  ESTATE_TYPE_PROPERTY("estate_type_property"),
  ESTATE_TYPE_OFFICE("estate_type_office"),
  ESTATE_TYPE_RETAIL("estate_type_retail"),
  ESTATE_TYPE_GASTRONOMY("estate_type_gastronomy"),
  ESTATE_TYPE_INDUSTRY("estate_type_industry"),
  ESTATE_TYPE_HOTEL("estate_type_hotel"),
  ESTATE_TYPE_AGRICULTURE("estate_type_agriculture"),
  ESTATE_TYPE_MISC("estate_type_misc"),

  ROOMS_ONE("rooms_one"),
  ROOMS_TWO_TO_THREE("rooms_two_to_three"),
  ROOMS_MORE_THAN_THREE("rooms_more_than_three"),

  AREA_UP_TO_40("area_up_to_40"),
  AREA_40_TO_60("area_40_to_60"),
  AREA_60_TO_80("area_60_to_80"),
  /**
   * The topic string is area_80_and_more, not the entry name, so topic matching must use
   * firebaseTopic.
   */
  AREA_80_PLUS("area_80_and_more"),

  TRANSFER_TYPE_BUY("transfer_type_buy"),
  TRANSFER_TYPE_RENT("transfer_type_rent"),

  USE_TYPE_COMMERCIAL("use_type_commercial"),
  USE_TYPE_RESIDENTIAL("use_type_residential"),

  FEATURE_GARDEN("feature_garden"),
  FEATURE_BALCONY("feature_balcony"),
  FEATURE_TERRACE("feature_terrace"),
  FEATURE_OLDBUILDING("feature_oldbuilding"),
  FEATURE_NOCOMMISSION("feature_no_commission"),
  FEATURE_FURNITURE("feature_furniture"),

  PRICERANGE_RENT_UP_TO_400("pricerange_rent_up_to_400"),
  PRICERANGE_RENT_400_TO_600("pricerange_rent_400_to_600"),
  PRICERANGE_RENT_600_TO_900("pricerange_rent_600_to_900"),
  PRICERANGE_RENT_900_TO_1200("pricerange_rent_900_to_1200"),
  PRICERANGE_RENT_1200_TO_1500("pricerange_rent_1200_to_1500"),
  PRICERANGE_RENT_MORE_THAN_1500("pricerange_rent_1500_and_more"),

  CONTACTED_PHONE("contacted_via_phone"),
  CONTACTED_EMAIL("contacted_via_email"),

  CLICKED_PARTNER_LINK_VIENNA("finance_vienna_clicked"),
  CLICKED_PARTNER_LINK_AUSTRIA("finance_others_clicked"),

  HAS_FULFILLMENT("has_fulfillment", "has_no_fulfillment"),
  HAS_NO_FULFILLMENT("has_no_fulfillment", "has_fulfillment"),
  HAS_SHORTLIST("has_shortlist", "has_no_shortlist"),
  HAS_NO_SHORTLIST("has_no_shortlist", "has_shortlist"),

  LANGUAGE_DE("language_de", "language_en"),
  LANGUAGE_EN("language_en", "language_de"),

  /**
   * The semicolon ends the entry list so that the property below can follow.
   */
  DEBUG("debug_mode"),
  ;

  /**
   * Copies the vararg array into a List; for example, LANGUAGE_DE gives [language_en] and
   * STATE_VIENNA gives an empty list.
   */
  val mutualExclusiveWith: List<String> = mutualExclusiveWith.toList()
}
