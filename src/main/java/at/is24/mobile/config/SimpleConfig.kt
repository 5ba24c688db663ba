/*
 * Immutable Config holding a fixed key, description, type and default value.
 */
package at.is24.mobile.config

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType

data class SimpleConfig<T : Any>(override val key: String, override val description: String, override val type: ConfigType, override val default: T) : Config<T>
