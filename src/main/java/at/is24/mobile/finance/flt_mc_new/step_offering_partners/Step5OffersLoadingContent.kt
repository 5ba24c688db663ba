/*
 * Shows a loading screen: a centred title, a spinner and three status rows whose checkmarks appear
 * one after another. Each row waits n times the base delay plus a random offset from randRange.
 * The offset is below half the base, so for a positive base the rows reveal in order.
 */
package at.is24.mobile.finance.flt_mc_new.step_offering_partners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.log.Logger

@Composable
fun Step5OffersLoadingContent(animationDelay: Long) {
  // Example with base 1000: randRange gives 0..499, so the rows reveal at about 1000–1499,
  // 2000–2499 and 3000–3499 ms. New values are drawn on every recomposition, and since each row's
  // effect is keyed on its delay, a new value restarts a wait that is still pending.
  val animationDelay1 = randRange(animationDelay) + 1L * animationDelay
  val animationDelay2 = randRange(animationDelay) + 2 * animationDelay
  val animationDelay3 = randRange(animationDelay) + 3 * animationDelay
  // Logs the three computed delays at debug level.
  Logger.d("animationDelay1 = $animationDelay1\n" +
      "animationDelay2 = $animationDelay2\n" +
      "animationDelay3 = $animationDelay3")
  Column(
    modifier = Modifier
      .padding(32.dp)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      stringResource(R.string.finquest_offers_title),
      modifier = Modifier
        .align(Alignment.CenterHorizontally),
      style = CosmaFonts.H3_BOLD,
      textAlign = TextAlign.Center
    )
    // The spinner keeps running whatever state the rows are in.
    CircularProgressIndicator(
      modifier = Modifier
        .padding(30.dp)
        .size(42.dp)
        .testTag("LoadingSpinner"),
      color = CosmaColors.CaribbeanGreen
    )
    AnimatedTextImageRow(
      stringResource(R.string.finquest_offers_data_complete),
      animationDelay1
    )
    AnimatedTextImageRow(
      stringResource(R.string.finquest_offers_location_complete),
      animationDelay2
    )
    AnimatedTextImageRow(
      stringResource(R.string.finquest_offers_banks_complete),
      animationDelay3
    )
  }
}

// Random offset between 0 and half of the given delay
fun randRange(animationDelay: Long): Long =
  (Math.random() * (Math.abs(animationDelay) / 2)).toLong()
