/*
 * Supplies the two state slots for a Glide image in a box: while loading, a city icon fills the
 * box and ContentScale.Inside only ever shrinks it to fit, and on failure ErrorImage is drawn.
 */
package at.is24.mobile.expose.composables.listingcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import at.is24.android.R
import com.skydoves.landscapist.glide.GlideImageState

/**
 * Being an object, its vals are created once on first use, so every caller shares the same lambda
 * instances.
 */
internal object ComposableSingletonsFourPreviewImages {
  // Placeholder shown while a preview image is loading.
  internal val lambda_1: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
    Image(
        painter = painterResource(R.drawable.brand_ic_city_24),
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Inside,
        )
  }
  // Shown when a preview image fails to load.
  internal val lambda_2: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
    ErrorImage()
  }
}
