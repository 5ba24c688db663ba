/*
 * Provides the pieces of the home screen header: a gradient background block, the brand logo, an
 * avatar and the search bar's label row. The background, logo and avatar each switch on
 * usePlusDesign, which picks darker colours and larger image sizes. Every piece takes its modifier
 * from the caller, which places it.
 */
package at.is24.mobile.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts

/** The header's background: the brand gradient, or charcoal in the plus design. */
@Composable
internal fun HomeHeaderLayout(modifier: Modifier, usePlusDesign: Boolean) {
  val brush = if (usePlusDesign) {
    Brush.verticalGradient(listOf(CosmaColors.Charcoal, CosmaColors.DarkGray))
  } else {
    Brush.verticalGradient(listOf(CosmaColors.Teal, CosmaColors.Teal50))
  }
  // The background is drawn before the inset padding, so the gradient runs under the status bar,
  // and the 150dp height applies below the insets. With a 24dp status bar the box is 174dp tall.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .background(brush)
      .windowInsetsPadding(WindowInsets.statusBars)
      .height(150.dp),
  )
}

/**
 * The plus design enlarges the logo from 64dp to 72dp, and the app name string is its
 * accessibility label.
 */
@Composable
internal fun HeaderLogo(modifier: Modifier, usePlusDesign: Boolean) {
  Image(
    painter = painterResource(R.drawable.brand_logo_stacked),
    contentDescription = stringResource(R.string.app_name),
    modifier = modifier.size(if (usePlusDesign) 72.dp else 64.dp),
  )
}

/**
 * With no content description, accessibility services treat the avatar as decorative.
 */
@Composable
internal fun HeaderAvatar(modifier: Modifier, usePlusDesign: Boolean) {
  Image(
    painter = painterResource(R.drawable.brand_avatar),
    contentDescription = null,
    modifier = modifier.size(if (usePlusDesign) 48.dp else 40.dp),
  )
}

/** The search bar's label: a search icon and the "start search" text. */
@Composable
internal fun HomeSearchBarContent(modifier: Modifier) {
  Row(
    modifier = modifier.fillMaxWidth().height(48.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon has no description because the text beside it already says what the row does.
    Icon(Icons.Filled.Search, contentDescription = null, tint = CosmaColors.Charcoal)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.home_search_button_text), style = CosmaFonts.STANDARD)
  }
}
