/*
 * Supplies the content that a Glide image slot shows while loading and after a failure; both
 * lambdas draw inside a BoxScope and ignore the state they receive.
 */
package at.is24.mobile.expose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.imagegallery.GalleryErrorImage
import com.skydoves.landscapist.glide.GlideImageState

/**
 * Fills the whole box with the loading background drawable, cropped so it covers the box without
 * distortion.
 */
internal val ExposeImageGalleryLoadingLambda:
        @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
  Image(
      painter = painterResource(id = R.drawable.img_loading_background),
      contentDescription = "",
      modifier = Modifier.fillMaxSize(),
      contentScale = ContentScale.Crop,
  )
}

/**
 * Hands the failure case to the shared GalleryErrorImage.
 */
internal val ExposeImageGalleryErrorLambda: @Composable BoxScope.(GlideImageState.Failure) -> Unit =
{
  GalleryErrorImage()
}
