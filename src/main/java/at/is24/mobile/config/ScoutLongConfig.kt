/*
 * Each constant supplies a key, description and Long default. There is no type parameter as in
 * ScoutConfig, so the getter at the end ties every entry to FirebaseConfig.TYPE.
 */
package at.is24.mobile.config

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType

/**
 * The app's numeric settings from Firebase Remote Config.
 */
enum class ScoutLongConfig(
    override val key: String,
    override val description: String,
    override val default: Long,
) : Config<Long> {
    ACCOUNT_SYNC_INTERVAL_MINUTES("account_sync_interval_minutes", "Minutes between account syncs", 60L),
    /**
     * Going by the descriptions, the defaults put the first ad after 3 items and each further ad
     * 10 items later.
     */
    ANDROID_ADS_ITEMS_BETWEEN_RESULTLIST("android_ads_items_between_resultlist", "Result list items between two ads", 10L),
    ANDROID_ADS_ITEMS_OFFSET_RESULTLIST("android_ads_items_offset_resultlist", "Result list items before the first ad", 3L),
    PAYWALL_EXPOSE_RESTRICTED_DAYS("paywall_expose_restricted_days", "Days an expose stays behind the plus wall", 7L),
    /**
     * The semicolon ends the constant list so the type override can follow.
     */
    ;

    override val type: ConfigType get() = FirebaseConfig.TYPE
}
