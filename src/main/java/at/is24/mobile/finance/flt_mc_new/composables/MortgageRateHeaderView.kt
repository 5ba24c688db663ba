/*
 * Draws a centred header with a fixed title above the given value, which is shown on top of a
 * brand brush image. The value arrives as a ready-made String and is not formatted here.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts

@Composable
fun MortgageRateHeaderView(value: String) {
    // IntrinsicSize.Max sets the column's height from its tallest intrinsic child. That gives
    // SpaceAround a fixed height to share out around the title and the box.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(MCDesign.PADDING),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.finquest_budgetcalc_title),
            style = CosmaFonts.LARGE_BOLD,
        )
        // A Box draws its children in order, so the image is painted first and the value text
        // lands on top of it, both centred.
        Box(modifier = Modifier.padding(horizontal = MCDesign.PADDING, vertical = 1.dp), contentAlignment = Alignment.Center) {
            // FillHeight scales the image to the fixed brush height and keeps its aspect ratio, so
            // the height decides the drawn width.
            Image(
                painter = painterResource(R.drawable.brand_brush_teal_new),
                contentDescription = "finance_calculation_result_background",
                modifier = Modifier.height(MCDesign.BRAND_BRUSH_HEIGHT),
                contentScale = ContentScale.FillHeight,
            )
            // The 8dp side padding leaves space between the value text and the sides of the box.
            Text(
                text = value,
                style = CosmaFonts.H3_BOLD,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 1.dp),
            )
        }
    }
}
