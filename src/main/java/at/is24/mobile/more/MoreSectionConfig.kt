/*
 * Declares the More section's remotely configurable string settings, each with a key, a
 * description and a fallback default. The enum's single entry is read through FirebaseConfig's
 * config type.
 */
package at.is24.mobile.more

import at.is24.mobile.config.FirebaseConfig

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType

/**
 * Remote settings of the More section.
 */
enum class MoreSectionConfig(
    override val key: String,
    override val description: String,
    override val default: String,
) : Config<String> {
    ACCOUNT_DELETED_URL_CONTAINS("account_deleted_url_contains", "Part of the URL shown once the account is deleted", "account-deleted"),
    ;

    override val type: ConfigType get() = FirebaseConfig.TYPE
}
