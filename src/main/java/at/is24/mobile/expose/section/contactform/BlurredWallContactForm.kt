/*
 * Draws a blurred image behind a card that offers a time-limited unlock of contact with a
 * countdown title, three benefit lines and a button. The caller passes the remaining minutes, a
 * day count for the first benefit and a click callback. The function formats the time, builds the
 * title with an inline logo and hands the callback to the button unchanged. A private helper draws
 * each benefit line. Nothing is stored between calls, so every recomposition rebuilds the whole
 * card from the parameters.
 */
package at.is24.mobile.expose.section.contactform

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.matchParentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaCard
import at.is24.mobile.android.libcompose.widgets.CosmaIconButton

@Composable
fun BlurredWallContactForm(
  expirationTimeMinutes: Long,
  daysContactBeforeOthers: Int,
  onClick: () -> Unit,
) {
  Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
    // matchParentSize makes the backdrop take the Box size set by the card instead of adding its
    // own, and FillBounds stretches the image over that area whatever its aspect ratio.
    Surface(
      modifier = Modifier
        .matchParentSize()
        .background(CosmaColors.White, RectangleShape),
    ) {
      Image(
        painter = painterResource(id = R.drawable.expose_blurry),
        contentDescription = "blurry",
        Modifier.matchParentSize(),
        contentScale = ContentScale.FillBounds,
      )
    }
    // The 32 dp padding keeps a margin of blurred backdrop visible around the card.
    CosmaCard(
      Modifier
        .padding(32.dp)
    ) {
      Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // Under an hour only minutes are shown. Otherwise the value is split, so 135 gives 2 hours
        // and 15 minutes. Zero and negative values also take the minutes branch.
        val timeUntilExpiration = if (expirationTimeMinutes < 60) {
          stringResource(R.string.expose_pluswall_time_minutes, expirationTimeMinutes)
        } else {
          val hours = expirationTimeMinutes / 60
          val minutes = expirationTimeMinutes % 60
          stringResource(R.string.expose_pluswall_time_hours_minutes, hours, minutes)
        }
        val titleText = buildAnnotatedString {
          append(stringResource(R.string.expose_pluswall_title, timeUntilExpiration))
          // This key must match the inlineContent map key in the Text below, which supplies the
          // logo drawn at this spot between the two title strings.
          appendInlineContent("imagePlaceholder")
          append(stringResource(R.string.expose_pluswall_title_member))
        }
        Text(
          text = titleText,
          modifier = Modifier.padding(bottom = 8.dp),
          style = CosmaFonts.H3,
          inlineContent = mapOf(
            "imagePlaceholder" to InlineTextContent(
              Placeholder(60.sp, 32.sp, PlaceholderVerticalAlign.TextCenter),
            ) { Image(
              painter = painterResource(id = R.drawable.brand_logo_dark),
              contentDescription = "Plus",
            ) },
          ),
        )
        // Only the first benefit string is formatted with an argument, the day count.
        BlurredWallContactFormLine(stringResource(R.string.expose_pluswall_benefit_1, daysContactBeforeOthers))
        BlurredWallContactFormLine(stringResource(R.string.expose_pluswall_benefit_2))
        BlurredWallContactFormLine(stringResource(R.string.expose_pluswall_benefit_3))
        // This button is the only clickable element; onClick goes straight to it.
        CosmaIconButton(
          text = stringResource(R.string.expose_pluswall_cta),
          painter = painterResource(R.drawable.brand_ic_lock),
          onClick = onClick,
          modifier = Modifier.padding(top = 14.dp).fillMaxWidth(),
          contentDescription = stringResource(R.string.expose_contact_bottom_bar_button_unlock),
        )
      }
    }
  }
}

@Composable
private fun BlurredWallContactFormLine(text: String) {
  // Top alignment keeps the checkmark level with the first line when the benefit text wraps.
  Row(modifier = Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
    Image(
      painter = painterResource(id = R.drawable.brand_ic_checkmark),
      contentDescription = "Plus",
      colorFilter = ColorFilter.tint(CosmaColors.CaribbeanGreen),
    )
    Text(
      text = text,
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
    )
  }
}
