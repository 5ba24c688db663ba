/*
 * Each constant supplies the key, description and Boolean default that Chameleon's Config needs.
 * The type parameter defaults to FirebaseConfig.TYPE, so every entry that names no type is read
 * from remote config. Only entries that pass LocalConfig.TYPE explicitly are local.
 */
package at.is24.mobile.config

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType
import com.valmelix.chameleon.LocalConfig

/**
 * The app's on/off switches: remote ones from Firebase Remote Config, local ones for testing.
 */
enum class ScoutConfig(
    override val key: String,
    override val description: String,
    override val default: Boolean,
    override val type: ConfigType = FirebaseConfig.TYPE,
) : Config<Boolean> {
    /**
     * Goes together with ScoutStringConfig.APP_DISABLED_MESSAGE, the text shown on the kill
     * screen.
     */
    APP_DISABLED("app_disabled", "Disable the app: show the kill screen with APP_DISABLED_MESSAGE", false),
    ITERABLE_ENABLED("iterable_enabled", "Enable Iterable messaging", false),
    ANDROID_ADS_ENABLED("android_ads_enabled", "Show ads in the result list", false),
    /**
     * This entry and the next three default to true; all other switches default to false.
     */
    ANDROID_WELCOME_PUSH_ENABLED("android_welcome_push_enabled", "Send the welcome notification after first start", true),
    MORTGAGE_CALC_IS_ENABLED("mortgage_calc_is_enabled", "Show the mortgage calculator", true),
    NOTIFICATION_USER_REENGAGEMENT_ENABLED("notification_user_reengagement_enabled", "Send re-engagement notifications", true),
    SHOW_RATING_DIALOG_EXPOSE("show_rating_dialog_expose", "Ask for a rating on the expose screen", true),
    /**
     * Only this entry and the next pass LocalConfig.TYPE; each key here is the constant's name in
     * lowercase.
     */
    SIMULATE_NO_PHONE("simulate_no_phone", "Simulate a device that cannot call", false, LocalConfig.TYPE),
    SLOW_IMAGE_LOADING("slow_image_loading", "Slow down image loading", false, LocalConfig.TYPE),
}
