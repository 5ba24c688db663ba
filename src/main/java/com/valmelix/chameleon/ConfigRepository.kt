package com.valmelix.chameleon

/**
 * The provider that values can also be written to; Chameleon asks it first.
 */
abstract class ConfigRepository : ConfigProvider() {
    override val emoji = "📱"

    open fun set(config: Config<String>, value: String) = Unit
    // Setters other than String take any config, so that Java callers with a raw Config pick one.
    open fun set(config: Config<*>, value: Boolean) = Unit
    open fun set(config: Config<*>, value: Long) = Unit
    open fun set(config: Config<*>, value: Double) = Unit
    open fun resetConfigs() = Unit
}
