@file:JvmName("AffordabilityConfigKt")

package at.is24.mobile.searchform.logic

import at.is24.mobile.config.FirebaseConfig
import at.is24.mobile.config.SimpleConfig

/**
 * Holder for one shared config constant; it has no logic of its own.
 */
@JvmField val SHOW_AFFORDABILITY_TOOLTIP = SimpleConfig("show_affordability_tooltip",
        "Show Affordability tooltip in Price selection", FirebaseConfig.TYPE, true)
