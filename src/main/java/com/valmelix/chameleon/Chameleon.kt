package com.valmelix.chameleon

/**
 * Serves config values. providers holds the primary repository first, then the remote providers;
 * the first one that can handle a config answers, and a config that none handles gets its default.
 */
class Chameleon(
    val repository: ConfigRepository,
    private val providers: List<ConfigProvider>,
    private val errorHandler: ErrorHandler,
) {
    /** One id for this install's run, which reports from this device share. */
    val deviceId: String by lazy { java.util.UUID.randomUUID().toString() }

    private fun providerFor(config: Config<*>): ConfigProvider? = providers.firstOrNull { it.canHandle(config) }

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(config: Config<T>): T {
        val provider = providerFor(config) ?: return config.default
        return when (config.default) {
            is String -> provider.getString(config as Config<String>)
            is Boolean -> provider.isEnabled(config as Config<Boolean>)
            is Long -> provider.getLong(config as Config<Long>)
            is Double -> provider.getDouble(config as Config<Double>)
            is VariantType -> variant(config, provider.getString(config as Config<String>))
            else -> config.default
        } as T
    }

    /**
     * A stored or remote text that names no variant goes to the error handler and reads as the
     * default.
     */
    private fun <T : Any> variant(config: Config<T>, variantName: String): Any = try {
        config.valueType().enumConstants.first { (it as VariantType).variantName == variantName }
    } catch (e: NoSuchElementException) {
        errorHandler.invoke(e)
        config.default
    }

    /**
     * Calls back at once, or once the provider that handles the config is ready.
     */
    fun <T : Any> getAsync(config: Config<T>, callback: (T) -> Unit) {
        val provider = providerFor(config)
        if (provider != null && !provider.isReady) {
            provider.blockedRequests.add { callback(get(config)) }
        } else {
            callback(get(config))
        }
    }

    /**
     * Writes the value to the primary repository; variants are stored by their variantName.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> set(config: Config<T>, value: T) {
        when (value) {
            is String -> repository.set(config as Config<String>, value)
            is Boolean -> repository.set(config as Config<Boolean>, value)
            is Long -> repository.set(config as Config<Long>, value)
            is Double -> repository.set(config as Config<Double>, value)
            is VariantType -> repository.set(config as Config<String>, value.variantName)
        }
    }

    /**
     * Where the current value comes from and what it is, e.g. "🔥 true"; "⚙️ ..." for a default.
     */
    fun subTitle(config: Config<*>): String = providerFor(config)?.generateSubTitle(get(config)) ?: "⚙️ ${config.default}"
}
