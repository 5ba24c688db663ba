/*
 * Renders one carousel card in Compose. A null item gives a disabled card with two shimmering
 * placeholder bars, and a present item gives a clickable card with the listing content. For the
 * image area, LoadedItem picks the no-image art, a Glide-loaded picture or an empty loading box.
 * NewBadge and PlaceholderText paint their backgrounds through the NewBadgeDrawable and
 * PlaceholderBrush draw lambdas.
 */
package at.is24.mobile.carousel.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.components.shimmerBrush

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.CosmaShapes
import at.is24.mobile.carousel.CarouselItem
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Clip shape for the placeholder bars; their visible rounding comes from the corner radius
 * PlaceholderBrush draws.
 */
val TEXT_CORNER_SHAPE_LOADING = RoundedCornerShape(4.dp)

@Composable
public fun CarouselItemWidget(
  item: CarouselItem?,
  onClick: (CarouselItem) -> Unit = {},
  testTag: String = "CarouselItemWidget",
) {
  Surface(
    onClick = remember(item, onClick) { { if (item != null) onClick(item) } },
    shape = CosmaShapes.ROUNDED_CORNER_SHAPE,
    enabled = item != null,
  ) {
    if (item != null) {
      LoadedItem(item, Modifier.testTag(testTag))
      // Leaves the Surface content early so the placeholder column is composed only for a null
      // item.
      return@Surface
    }
    // Bars sit at the bottom of the card: a 60 dp bar, 13 dp gap, a 100 dp bar, then 8 dp below
    // it.
    Column(
      verticalArrangement = Arrangement.Bottom,
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier
        .testTag(testTag)
        .padding(all = CosmaPadding.HALF_GAP)
        .fillMaxSize()
    ) {
      PlaceholderText(width = 60.dp, showShimmer = item == null)
      Spacer(modifier = Modifier.height(13.dp))

      PlaceholderText(width = 100.dp, showShimmer = item == null)
      Spacer(modifier = Modifier.height(8.dp))
    }
  }
}

/**
 * A loaded card, as the view-based carousel item shows it: the picture (the no-image art when the
 * listing has none) with the new badge on an unread new listing, the info line, the attributes
 * separated by two tabs, and the address line.
 */
@Composable
private fun LoadedItem(item: CarouselItem, modifier: Modifier) {
  Column(modifier = modifier.width(240.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // BoxWithConstraints supplies the scope NewBadge needs for its align call; the picture area is
    // 240 by 140 dp.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth().height(140.dp)) {
      val imageModifier = Modifier.fillMaxSize()
      // Without a URL no Glide request is made and the no-image art shows at once.
      if (item.pictureUrl == null) {
        ErrorListingImage(imageModifier)
      } else {
        // While loading, the empty Box holds the space, and a failed load falls back to the same
        // no-image art.
        GlideImage(
          imageModel = { item.pictureUrl },
          modifier = imageModifier,
          imageOptions = ImageOptions(contentScale = ContentScale.Crop),
          loading = { LoadingListingImage(imageModifier) },
          failure = { ErrorListingImage(imageModifier) },
        )
      }
      // Composed after the image so the badge stacks on top of it.
      if (item.isNew && !item.isMarkedRead) NewBadge()
    }
    Column(modifier = Modifier.padding(all = CosmaPadding.HALF_GAP)) {
      Text(text = item.infoLine, style = CosmaFonts.STANDARD_BOLD, maxLines = 1, overflow = TextOverflow.Ellipsis)
      // Attributes have no line limit and may wrap, unlike the ellipsized info and address lines.
      if (item.attributes.isNotEmpty()) Text(text = item.attributes.joinToString("\t\t"), style = CosmaFonts.STANDARD)
      item.addressLine?.let { Text(text = it, style = CosmaFonts.STANDARD_DIMMED, maxLines = 1, overflow = TextOverflow.Ellipsis) }
    }
  }
}

@Composable
public fun PlaceholderText(
  width: Dp,
  modifier: Modifier = Modifier,
  showShimmer: Boolean = true
) {
  // The shimmer is always drawn, regardless of showShimmer.
  val brush = shimmerBrush(showProgramaticShimmer = true)
  Text(
    text = "",
    modifier = modifier
      .width(width)
      .drawBehind(remember(brush) { PlaceholderBrush(brush) })
      .clip(TEXT_CORNER_SHAPE_LOADING),
    style = CosmaFonts.STANDARD
  )
}

@Composable
private fun ErrorListingImage(modifier: Modifier) {
  // Inside scales the art down only when it is larger than the area, and the tint recolors it in
  // BrownGray.
  Image(
    painter = painterResource(R.drawable.property_no_image),
    contentDescription = "no image available",
    modifier = modifier,
    contentScale = ContentScale.Inside,
    colorFilter = ColorFilter.tint(CosmaColors.BrownGray),
  )
}

@Composable
private fun LoadingListingImage(modifier: Modifier) {
  Box(modifier)
}

@Composable
private fun BoxWithConstraintsScope.NewBadge() {
  // The remembered drawable is looked up once, so the same instance reaches NewBadgeDrawable on
  // each recomposition.
  val brand_badge_teal_local_context = LocalContext.current
  val nEWBadgeRemember = remember {
    brand_badge_teal_local_context.getDrawable(R.drawable.brand_badge_teal)
  }
  val text = stringResource(R.string.expose_card_new_badge)
  // Modifier order matters: the outer padding insets the badge from the top-end corner, and the
  // background is drawn around the text plus its 5 dp horizontal padding.
  Text(
    text = text,
    modifier = Modifier
      .align(Alignment.TopEnd)
      .padding(all = CosmaPadding.HALF_GAP)
      .drawBehind(NewBadgeDrawable(nEWBadgeRemember))
      .padding(horizontal = 5.dp),
    color = CosmaColors.Charcoal,
    style = CosmaFonts.STANDARD_BOLD,
  )
}
