@file:JvmName("AffordabilityConfigKt")

package at.is24.mobile.search.ui.price

import at.is24.mobile.config.FirebaseConfig
import at.is24.mobile.config.SimpleConfig

/**
 * Config flag read through FirebaseConfig, with true supplied.
 */
@JvmField val SHOW_AFFORDABILITY_TOOLTIP =
        SimpleConfig("show_affordability_tooltip", "Show Affordability tooltip in Price selection", FirebaseConfig.TYPE, true)
