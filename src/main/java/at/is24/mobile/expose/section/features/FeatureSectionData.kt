/*
 * Carries everything the features section shows: the fitting note, the translate flag, the row
 * lists, the energy data and the partner links. Equality and hashing are overridden so the fitting
 * note counts by its text alone, keeping hash codes of equal instances equal.
 */
package at.is24.mobile.expose.section.features

import android.text.Spanned

import at.is24.mobile.expose.api.ExposeAdPartnerLink

data class FeatureSectionData(
    val fittingNote: Spanned?,
    val showTranslateButton: Boolean,
    val features: List<FeatureSectionRowData>?,
    val equipment: List<FeatureSectionRowData>?,
    val costs: List<FeatureSectionRowData>?,
    val energy: EnergyData?,
    val financingAdPartners: List<ExposeAdPartnerLink>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance.
        if (javaClass != other?.javaClass) return false

        other as FeatureSectionData

        // The fitting note is compared by its text only
        if (fittingNote.toString() != other.fittingNote.toString()) return false
        if (showTranslateButton != other.showTranslateButton) return false
        if (features != other.features) return false
        if (equipment != other.equipment) return false
        if (costs != other.costs) return false
        if (energy != other.energy) return false
        return financingAdPartners == other.financingAdPartners
    }

    override fun hashCode(): Int {
        // Starts from the hash of the note's text, so objects that are equal by text also hash
        // alike. Each later field is folded in as 31 * result + fieldHash.
        var result = fittingNote.toString().hashCode()
        result = 31 * result + showTranslateButton.hashCode()
        // A null list adds 0 before the next multiplication.
        result = 31 * result + (features?.hashCode() ?: 0)
        result = 31 * result + (equipment?.hashCode() ?: 0)
        result = 31 * result + (costs?.hashCode() ?: 0)
        result = 31 * result + (energy?.hashCode() ?: 0)
        result = 31 * result + (financingAdPartners?.hashCode() ?: 0)
        return result
    }
}
