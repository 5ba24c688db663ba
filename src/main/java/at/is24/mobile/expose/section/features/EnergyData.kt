/*
 * Holds an optional heating type, two efficiency ratings and extra energy rows.
 */
package at.is24.mobile.expose.section.features

data class EnergyData(
    val heatingAndFiringType: String?,
    val heatingDemand: EnergyEfficiency?,
    val totalEnergyEfficiencyFactor: EnergyEfficiency?,
    val otherData: List<FeatureSectionRowData>?,
)
