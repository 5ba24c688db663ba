/*
 * Shows one of two parts of the features section from the same data, chosen by an id fixed at
 * construction.
 */
package at.is24.mobile.expose.section.features

import androidx.compose.runtime.Composable

import com.adcolony.sdk.p
import com.squareup.moshi.JsonScope

/**
 * A [classId] of 0 shows the features table, any other value the energy section.
 */
class FeatureSectionLambda(
    private val featureSectionData: FeatureSectionData,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        val sectionData = featureSectionData
        // Any nonzero id, negatives included (for example 1 or -1), goes to the energy branch, and
        // nullable data is passed on unchecked.
        when (classId) {
            0 -> {
                JsonScope.FeatureSectionDataTableWidget(dataRows = sectionData.features)
            }

            else -> {
                p.EnergySectionWidget(energyData = sectionData.energy)
            }
        }
    }
}
