/*
 * Builds the Compose login wall: a cropped photo across the top, a brush-painted panel laid over
 * it with a title, subtext, three checkmarked benefit lines, and a lock-icon button.
 * LoginWallContent stacks LoginWallBackground and LoginWallForm in one Box, and the single click
 * callback passes unchanged to the button. LoginWallTopBar is composed separately and takes its
 * own close callback. No state is kept; all text and images are read from resources on each
 * composition.
 */
package at.is24.mobile.profile.loginwall

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.widgets.CosmaIconButton

@Composable
fun LoginWallBackground() {
    // Crop scales the drawable until it covers the full width and the 260.dp height, cutting off
    // any overflow instead of leaving empty bands.
    Image(
        painter             = painterResource(id = R.drawable.profile_loginwall_bg),
        contentScale        = ContentScale.Crop,
        modifier            = Modifier
            .fillMaxWidth()
            .height(260.dp),
        contentDescription  = "couple packing boxes"
    )
}

@Composable
fun LoginWallContent(onButtonClicked: () -> Unit) {
    Box(
        modifier            = Modifier.fillMaxSize(),
        contentAlignment    = Alignment.TopCenter
    ) {
        // Box draws later children on top, so the background must come first; swapping these two
        // calls would hide the form behind the photo.
        LoginWallBackground()
        LoginWallForm(onButtonClicked)
    }
}

@Composable
fun LoginWallForm(onButtonClicked: () -> Unit) {
    // The 190.dp top padding starts the form 70.dp above the photo's bottom edge (260 − 190), so
    // the brush panel overlaps the image.
    Box(
        modifier            = Modifier
            .fillMaxSize()
            .padding(top = 190.dp),
        contentAlignment    = Alignment.TopCenter,

    ) {
        // Brush Header Background
        Image(
            painter = painterResource(id = R.drawable.profile_big_brush),
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .fillMaxWidth()
                .height(195.dp),
            contentDescription = "background"
        )

        // Content
        Column(
            modifier                = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement     = Arrangement.Top,
            horizontalAlignment     = Alignment.Start
        ) {
            // Title
            Text(
                text        = stringResource(R.string.profile_loginwall_title),
                style       = CosmaFonts.H2,
                modifier    = Modifier.padding(vertical = 16.dp)
            )

            // Subtext
            Text(
                text        = stringResource(R.string.profile_loginwall_subtext),
                style       = CosmaFonts.STANDARD,
                modifier    = Modifier.padding(top = 8.dp)
            )

            // Checkmark-Text
            CheckMarkText(R.string.profile_loginwall_benefit_1)
            // Each CheckMarkText adds its own row with 12.dp top padding, so the benefits are
            // spaced evenly below the subtext.
            CheckMarkText(R.string.profile_loginwall_benefit_2)
            CheckMarkText(R.string.profile_loginwall_benefit_3)

            // Spacer before LoginButton
            Spacer(modifier = Modifier.weight(1f, fill = true))

            // Login Button
            CosmaIconButton(
                text            = stringResource(R.string.profile_loginwall_cta),
                painter         = rememberVectorPainter(Icons.Filled.Lock),
                onClick         = onButtonClicked
            )
        }
    }
}

/**
 * Draws one benefit line: a green check icon followed by the text of the given string resource.
 */
@Composable
fun CheckMarkText(@StringRes stringRes: Int) {
    // Top alignment keeps the icon level with the first line when long benefit text wraps onto
    // several lines.
    Row(
        modifier                = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
        ,
        horizontalArrangement   = Arrangement.Start,
        verticalAlignment       = Alignment.Top
    ) {
        // A null contentDescription marks the check as decorative for accessibility. Its 4.dp end
        // padding plus the text's 8.dp start padding gives a 12.dp gap between icon and text.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            Modifier.padding(horizontal = 4.dp),
            tint = CosmaColors.CaribbeanGreen
        )

        Text(
            text        = stringResource(id = stringRes),
            style       = CosmaFonts.STANDARD,
            modifier    = Modifier.padding(horizontal = 8.dp)
        )
    }
}

@Composable
fun LoginWallTopBar(onClose: () -> Unit) {
    // The bar reuses the form's title string, so changing that resource changes both headings.
    CosmaTopBar(title = R.string.profile_loginwall_title, onBackPressed = onClose)
}
