/*
 * Lays out feature data as two-column rows of label and value. The energy block builds its fixed
 * rows from whichever energy values are present, shows them through the same table, then adds one
 * bold, coloured class label per efficiency value and a second table for the remaining rows. The
 * last composable is a tappable title over a grey subtitle.
 */
package at.is24.mobile.expose.section.features

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaPadding

/** The rows of a features table: the label on the left, the value on the right, the hint under the label. */
@Composable
fun FeatureSectionDataTableWidget(dataRows: List<FeatureSectionRowData>?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null list draws an empty full-width column.
        dataRows.orEmpty().forEach { row ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = CosmaPadding.QUARTER_GAP)) {
                // Both sides take weight 1f, so label and value each get half the width and long
                // text wraps rather than pushing the other side out.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = row.label, color = CosmaColors.BrownGray)
                    row.subLabel?.let { Text(text = it) }
                }
                Text(text = row.value, modifier = Modifier.weight(1f), textAlign = TextAlign.End)
            }
        }
    }
}

/** The energy data: heating and firing type, heating demand and energy efficiency with their class, the other rows. */
@Composable
fun EnergySectionWidget(energyData: EnergyData?) {
    // Null energy data returns before the column, so nothing at all is drawn.
    energyData ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        // listOfNotNull drops absent values. For example, only a heating demand being present
        // gives a one-row table.
        val rows = listOfNotNull(
            energyData.heatingAndFiringType?.let {
                FeatureSectionRowData(stringResource(R.string.expose_lbl_heater_type), it, null)
            },
            energyData.heatingDemand?.let {
                // For heating demand and energy efficiency the table shows only the value field.
                // Their class is drawn below the table.
                FeatureSectionRowData(stringResource(R.string.expose_lbl_heating_demand), it.value, null)
            },
            energyData.totalEnergyEfficiencyFactor?.let {
                FeatureSectionRowData(stringResource(R.string.expose_lbl_energy_efficiency_value), it.value, null)
            },
        )
        FeatureSectionDataTableWidget(rows)
        // Heating demand's class comes before the efficiency factor's, and an absent one is
        // skipped. The text comes from the class's resource and the colour from its color value.
        listOfNotNull(energyData.heatingDemand, energyData.totalEnergyEfficiencyFactor).forEach { efficiency ->
            Text(
                text = stringResource(efficiency.efficiencyClass.resId),
                color = Color(efficiency.efficiencyClass.color),
                fontWeight = FontWeight.Bold,
            )
        }
        // otherData may be null, in which case the table falls back to an empty list.
        FeatureSectionDataTableWidget(energyData.otherData)
    }
}

/** A tappable row with a title over its subtitle (a financing partner's link). */
@Composable
fun KeyValueFeatureRow(title: String, subTitle: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area responds to taps as well.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = CosmaPadding.HALF_GAP)) {
        Text(text = title, fontWeight = FontWeight.Bold)
        subTitle?.let { Text(text = it, color = CosmaColors.BrownGray) }
    }
}
