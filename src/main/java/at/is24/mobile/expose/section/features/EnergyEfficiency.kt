/*
 * Pairs a displayed energy value text with its efficiency class.
 */
package at.is24.mobile.expose.section.features

import at.is24.mobile.domain.expose.type.EnergyEfficiencyClass

data class EnergyEfficiency(
    val value: String,
    val efficiencyClass: EnergyEfficiencyClass,
)
