/*
 * Renders in one column an optional costs table, then one clickable row for each financing partner
 * link, where a click hands that link to the callback. The two flags are fixed at construction and
 * decide which parts appear.
 */
package at.is24.mobile.expose.section.features

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import at.is24.mobile.expose.api.ExposeAdPartnerLink

import com.squareup.moshi.JsonScope

import kotlin.text.KeyValueFeatureRow

class FeatureSectionContentLambda(
    private val hasCostsData: Boolean,
    private val featureSectionData: FeatureSectionData,
    private val hasAdPartnerLinks: Boolean,
    private val onAdPartnerLinkClicked: (ExposeAdPartnerLink) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column {
            if (hasCostsData) {
                // hasCostsData must be true only when costs is non-null, or this line throws.
                JsonScope.FeatureSectionDataTableWidget(dataRows = featureSectionData.costs!!)
            }

            if (hasAdPartnerLinks) {
                // A null partner list renders no rows even when the flag is set.
                val links = featureSectionData.financingAdPartners ?: emptyList()

                links.forEach { link ->
                    KeyValueFeatureRow(
                        title = link.title,
                        subTitle = link.description,
                        onClick = { onAdPartnerLinkClicked(link) },
                    )
                }
            }
        }
    }
}
