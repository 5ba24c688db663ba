/*
 * Lays out the property question as a heading, an explanation text and two chips, one for found
 * and one for not yet found. The composable keeps no state of its own. The selection comes in as
 * the nullable hasFoundProperty, and both chips report changes through onHasFoundProperty, so the
 * caller must store the answer and pass it back for a chip to appear selected. The JvmName
 * annotation sets the compiled class name of this file to Step2AskPropertyFragmentKt.
 */
@file:JvmName("Step2AskPropertyFragmentKt")

package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaChip
import at.is24.mobile.finance.flt_mc_new.composables.MCDesign

@Composable
fun Step2SpecificObjectContent(
    hasFoundProperty: Boolean?,
    onHasFoundProperty: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(MCDesign.PADDING),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.finquest_property_title),
            modifier = Modifier.padding(vertical = 8.dp),
            style = CosmaFonts.H3_BOLD
        )
        Text(
            text = stringResource(R.string.finquest_property_text),
            modifier = Modifier.padding(bottom = 40.dp),
            style = CosmaFonts.STANDARD
        )
        // Selection compares with == true rather than using the value itself, so null and false
        // both leave this chip unselected.
        CosmaChip(
            item = true,
            text = stringResource(R.string.finquest_property_object_found),
            modifier = Modifier
                .padding()
                .testTag("hasFoundPropertyFound"),
            isSelected = hasFoundProperty == true,
            onSelectionChanged = onHasFoundProperty,
        )
        // Only an explicit false selects this chip, so with null neither chip is selected.
        CosmaChip(
            item = false,
            text = stringResource(R.string.finquest_property_not_yet_found),
            modifier = Modifier
                .padding(vertical = MCDesign.PADDING)
                .testTag("hasFoundPropertyNotFound"),
            isSelected = hasFoundProperty == false,
            onSelectionChanged = onHasFoundProperty,
        )
    }
}
