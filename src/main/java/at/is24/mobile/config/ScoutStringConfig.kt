/*
 * The String counterpart of ScoutLongConfig: constants carry a key, description and String
 * default, and every one is tied to FirebaseConfig.TYPE.
 */
package at.is24.mobile.config

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType

/**
 * The app's text settings from Firebase Remote Config.
 */
enum class ScoutStringConfig(
    override val key: String,
    override val description: String,
    override val default: String,
) : Config<String> {
    /**
     * Supplies the text for the kill screen that ScoutConfig.APP_DISABLED turns on.
     */
    APP_DISABLED_MESSAGE("app_disabled_message", "Message on the kill screen", ""),
    SUPPORT_MAIL_ADDRESS("support_mail_address", "Support mail address", "support@property-portal.example"),
    SUPPORT_PHONE_NUMBER("support_phone_number", "Support phone number", "+43 1 000 00 00"),
    ;

    /**
     * This is a getter rather than a constructor argument, so no entry can choose another config
     * type.
     */
    override val type: ConfigType get() = FirebaseConfig.TYPE
}
