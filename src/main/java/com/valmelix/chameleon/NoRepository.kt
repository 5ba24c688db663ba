/*
 * Never handles a config. Every getter returns an empty or zero value, and the repository still
 * reports ready.
 */
package com.valmelix.chameleon

object NoRepository : ConfigRepository() {
    override fun <T : Any> canHandle(config: Config<T>) = false

    override fun getString(config: Config<String>) = ""
    override fun getLong(config: Config<Long>) = 0L
    override fun getDouble(config: Config<Double>) = 0.0
    override fun isEnabled(config: Config<Boolean>) = false

    override val isReady = true
}
