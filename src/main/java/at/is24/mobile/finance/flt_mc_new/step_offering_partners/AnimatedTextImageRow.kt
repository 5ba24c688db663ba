/*
 * Shows a text label beside a checkmark image that fades in after a delay given in milliseconds.
 * The text takes the row's free width and the image sits at its end. A remembered visibility state
 * starts hidden, and a coroutine effect sets it to visible once the delay has passed.
 */
package at.is24.mobile.finance.flt_mc_new.step_offering_partners

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import kotlinx.coroutines.delay

@Composable
fun AnimatedTextImageRow(
  text: String,
  animationDelay: Long) {
  Row(
    modifier = Modifier
      .padding(
        horizontal = StepOffersDesign.PADDING,
        vertical = 8.dp
      )
      .fillMaxWidth()
      .height(StepOffersDesign.CHECKMARK_HEIGHT),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // Remembered so recomposition keeps the state; starting at false makes the first frame hide
    // the checkmark, so AnimatedVisibility has a change to fade in.
    val transitionState = remember { MutableTransitionState(false) }
    // Reveal the checkmark once the delay has passed
    LaunchedEffect(animationDelay) {
      // A zero or negative delay returns at once, so the checkmark fades in straight away; a new
      // animationDelay restarts the effect.
      delay(animationDelay)
      transitionState.targetState = true
    }
    // weight(1f) gives the text all width left after the fixed-size checkmark, so long labels wrap
    // instead of pushing the image off the row.
    Text(text, modifier = Modifier.weight(1f), style = CosmaFonts.H5)
    AnimatedVisibility(visibleState = transitionState, enter = fadeIn()) {
      // Sized to the row height; the test tag lets UI tests find the checkmark.
      Image(
        painter = painterResource(R.drawable.brand_ic_checkmark),
        contentDescription = "brand_ic_checkmark",
        modifier = Modifier
          .size(StepOffersDesign.CHECKMARK_HEIGHT)
          .testTag("CheckMark"),
        contentScale = ContentScale.Inside
      )
    }
  }
}
