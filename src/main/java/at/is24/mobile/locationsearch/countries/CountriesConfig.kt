@file:JvmName("CountriesConfigKt")

package at.is24.mobile.locationsearch.countries

import at.is24.mobile.config.FirebaseConfig
import at.is24.mobile.config.SimpleConfig

/**
 * Config for the vacation-property country list, read through FirebaseConfig.TYPE under the
 * key "country_codes".
 *
 * The default is a JSON array of 16 objects. Each has countryCode as an ISO two-letter
 * code, a German label and an English labelEn. New entries must keep valid JSON and all
 * three fields so they match the existing shape.
 */
@JvmField val REMOTE_CONFIG_COUNTRIES_JSON = SimpleConfig("country_codes", "Remote config JSON for the Country codes for vacation properties feature", FirebaseConfig.TYPE, "[\n  {\n    \"countryCode\": \"BE\",\n    \"label\": \"Belgien\",\n    \"labelEn\": \"Belgium\"\n  },\n  {\n    \"countryCode\": \"FR\",\n    \"label\": \"Frankreich\",\n    \"labelEn\": \"France\"\n  },\n  {\n    \"countryCode\": \"GR\",\n    \"label\": \"Griechenland\",\n    \"labelEn\": \"Greece\"\n  },\n  {\n    \"countryCode\": \"IT\",\n    \"label\": \"Italien\",\n    \"labelEn\": \"Italy\"\n  },\n  {\n    \"countryCode\": \"HR\",\n    \"label\": \"Kroatien\",\n    \"labelEn\": \"Croatia\"\n  },\n  {\n    \"countryCode\": \"LU\",\n    \"label\": \"Luxemburg\",\n    \"labelEn\": \"Luxembourg\"\n  },\n  {\n    \"countryCode\": \"NL\",\n    \"label\": \"Niederlande\",\n    \"labelEn\": \"Netherlands\"\n  },\n  {\n    \"countryCode\": \"ES\",\n    \"label\": \"Spanien\",\n    \"labelEn\": \"Spain\"\n  },\n  {\n    \"countryCode\": \"SK\",\n    \"label\": \"Slowakei\",\n    \"labelEn\": \"Slovakia\"\n  },\n  {\n    \"countryCode\": \"SI\",\n    \"label\": \"Slowenien\",\n    \"labelEn\": \"Slovenia\"\n  },\n  {\n    \"countryCode\": \"CH\",\n    \"label\": \"Schweiz\",\n    \"labelEn\": \"Switzerland\"\n  },\n  {\n    \"countryCode\": \"CZ\",\n    \"label\": \"Tschechien\",\n    \"labelEn\": \"Czech Republic\"\n  },\n  {\n    \"countryCode\": \"TR\",\n    \"label\": \"Türkei\",\n    \"labelEn\": \"Türkiye\"\n  },\n  {\n    \"countryCode\": \"HU\",\n    \"label\": \"Ungarn\",\n    \"labelEn\": \"Hungary\"\n  },\n  {\n    \"countryCode\": \"AE\",\n    \"label\": \"Vereinigte Arabische Emirate\",\n    \"labelEn\": \"United Arab Emirates\"\n  },\n  {\n    \"countryCode\": \"CY\",\n    \"label\": \"Zypern\",\n    \"labelEn\": \"Cyprus\"\n  }\n]")
