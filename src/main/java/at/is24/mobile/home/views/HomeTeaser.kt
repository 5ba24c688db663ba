/*
 * Draws the shared teaser layout used by the home sections. An outer column, padded horizontally
 * by the default gap, stacks a row above a button. In the row, the text column takes whatever
 * width the image leaves, so long text wraps instead of pushing the image out. The image is
 * constrained only in height and scaled to fill it, so its width follows the drawable's aspect
 * ratio.
 */
package at.is24.mobile.home.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType

/**
 * A home teaser: title and body beside an image, a secondary button below. The image height
 * defaults to 150.
 */
@Composable
fun HomeTeaser(
  title: String,
  body: String,
  image: Int,
  imageDescription: String?,
  buttonLabel: String,
  imageHeight: Dp = 150.dp,
  onClick: () -> Unit,
) {
  // One gap value sets the outer side padding, the space between title and body, and the space
  // between the row and the button.
  val gap = CosmaPadding.DEFAULT_GAP
  Column(
    modifier = Modifier.padding(horizontal = gap),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
      // weight(1f) makes the row measure the unweighted image first and give this column the rest
      // of the width. The end padding keeps a double gap between the text and the image.
      Column(
        modifier = Modifier
          .weight(1f)
          .padding(end = CosmaPadding.DOUBLE_GAP),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(title, style = CosmaFonts.H5_BOLD)
        Spacer(Modifier.height(gap))
        Text(body, style = CosmaFonts.STANDARD_DIMMED)
      }
      // A null imageDescription gives the image no accessibility label.
      Image(
        painter = painterResource(image),
        contentDescription = imageDescription,
        modifier = Modifier.height(imageHeight),
        contentScale = ContentScale.FillHeight,
      )
    }
    // The button sits below the whole row, so it is spaced from whichever is taller, the text or
    // the image.
    Spacer(Modifier.height(gap))
    CosmaButton(onClick = onClick, text = buttonLabel, type = CosmaButtonType.SECONDARY)
  }
}
