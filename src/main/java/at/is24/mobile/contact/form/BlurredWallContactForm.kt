/*
 * Renders a promotional panel on the plus background color. The panel has a title with the
 * expiration time in bold, three benefit rows each made of an icon and text, and a full-width
 * tertiary button that calls the caller's onClick. The expiration time is turned from a minute
 * count into a localized string before it is placed into the title. Every benefit row is drawn by
 * the private line composable, so the rows share spacing and tint.
 */
package at.is24.mobile.contact.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.bold
import at.is24.mobile.android.libcompose.theme.CosmaFonts.H3
import at.is24.mobile.android.libcompose.theme.LocalCosmaColors
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType

@Composable
fun BlurredWallContactForm(expirationTimeMinutes: Long, onClick: () -> Unit) {
  Column(
    modifier = Modifier
      .background(LocalCosmaColors.current.plusBackground, RectangleShape)
      .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Counts under 60 use the minutes-only string. Larger counts are split into whole hours and
    // remaining minutes, so 135 gives div(60) = 2 and rem(60) = 15. A negative count also takes
    // the minutes-only branch.
    val expirationTime = when {
      expirationTimeMinutes < 60 -> stringResource(R.string.expose_pluswall_time_minutes, expirationTimeMinutes)
      else -> with(expirationTimeMinutes) {
        stringResource(R.string.expose_pluswall_time_hours_minutes, div(60), rem(60))
      }
    }

    // The title is split around its placeholder so the expiration time can be shown in bold
    val pluswallTitle = stringResource(R.string.expose_pluswall_title).split("%1\$s")
    // Indexing parts 0 and 1 assumes the title resource contains the placeholder. The bold time
    // goes between the two parts, and any text after a second placeholder is not shown.
    val annotatedPluswallTitle = buildAnnotatedString {
      append(pluswallTitle[0])
      bold(expirationTime)
      append(pluswallTitle[1])
    }
    Text(
      text = annotatedPluswallTitle,
      modifier = Modifier
        .padding(bottom = 8.dp),
      color = LocalCosmaColors.current.onPlusBackground,
      style = H3,
    )

    // The benefit rows appear in the order they are called, and each takes its own drawable and
    // string.
    BlurredWallContactFormLine(
      drawable = R.drawable.brand_ic_eye_open,
      text = stringResource(R.string.expose_pluswall_benefit_1),
    )
    BlurredWallContactFormLine(
      drawable = R.drawable.brand_ic_message_email_sent,
      text = stringResource(R.string.expose_pluswall_benefit_2),
    )
    BlurredWallContactFormLine(
      drawable = R.drawable.brand_ic_user_euro,
      text = stringResource(R.string.expose_pluswall_benefit_3),
    )
    // The contentDescription gives screen readers the unlock label instead of the visible
    // call-to-action text.
    CosmaButton(
      modifier = Modifier
        .padding(top = 14.dp)
        .fillMaxWidth(),
      onClick = onClick,
      text = stringResource(R.string.expose_pluswall_cta),
      contentDescription = stringResource(R.string.expose_contact_bottom_bar_button_unlock),
      type = CosmaButtonType.TERTIARY,
    )
  }
}

/** One benefit of the plus membership: its icon, then its text. */
@Composable
private fun BlurredWallContactFormLine(drawable: Int, text: String) {
  // Top alignment keeps the icon level with the first line when the text wraps.
  Row(modifier = Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
    // A null contentDescription makes the icon decorative, so screen readers read only the text
    // beside it.
    Icon(
      painter = painterResource(id = drawable),
      contentDescription = null,
      tint = LocalCosmaColors.current.onPlusBackground,
    )
    Text(
      text = text,
      modifier = Modifier.padding(horizontal = 8.dp),
      color = LocalCosmaColors.current.onPlusBackground,
    )
  }
}
