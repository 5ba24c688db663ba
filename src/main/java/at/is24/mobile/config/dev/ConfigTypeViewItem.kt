/*
 * Holds one config type class and whether its filter chip is selected.
 */
package at.is24.mobile.config.dev

import com.valmelix.chameleon.ConfigType

data class ConfigTypeViewItem(
    val type: Class<out ConfigType>,
    val isSelected: Boolean
)
