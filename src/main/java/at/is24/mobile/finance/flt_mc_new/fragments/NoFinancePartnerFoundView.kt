/*
 * Shows the empty-result screen of the offers flow. A padded column stacks a heading, a
 * description and one secondary button from the top. The button does nothing itself; it hands the
 * click to the caller's onEditInputClicked lambda.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaSecondaryButton
import at.is24.mobile.finance.flt_mc_new.composables.MCDesign

@Composable
fun NoFinancePartnerFoundView(onEditInputClicked: () -> Unit) {
    Column(
        modifier = Modifier.padding(MCDesign.PADDING),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = stringResource(id = R.string.mc_offers_no_offer_found_title), style = CosmaFonts.H2)
        // The gaps are fixed. 16dp separates the heading from the description, and 32dp sets the
        // button further apart.
        Spacer(Modifier.height(16.dp))
        Text(text = stringResource(id = R.string.mc_offers_no_offer_found_description), style = CosmaFonts.STANDARD)
        Spacer(Modifier.height(32.dp))
        // The click is forwarded unchanged, so the caller decides what happens when the user
        // chooses to edit the input.
        CosmaSecondaryButton(
            text = stringResource(id = R.string.mc_offers_no_offer_found_button),
            onClick = onEditInputClicked
        )
    }
}
