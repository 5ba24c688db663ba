/*
 * Pairs a config with its value as a nullable string and an optional list of values of type T.
 */
package at.is24.mobile.android.config.devcompose.models

import com.valmelix.chameleon.Config

data class ConfigValue<T : Any>(val config: Config<T>, val value: String?, val valueOptions: List<T>? = null)
