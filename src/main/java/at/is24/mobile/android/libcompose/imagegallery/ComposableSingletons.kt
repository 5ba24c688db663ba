/*
 * Holds composable lambdas for an image gallery: a placeholder for the loading state, a view for
 * the failure state, and a preview that calls CosmaImageGallery. They sit as @JvmField statics in
 * a companion object, so each is built once when the class initializes rather than on every
 * composition.
 */
package at.is24.mobile.android.libcompose.imagegallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import com.skydoves.landscapist.glide.GlideImageState

object ComposableSingletons {

  abstract class CosmaImageGalleryKt {

    /**
     * Each composableLambdaInstance call takes a fixed key for the lambda and false for the
     * tracked flag.
     */
    companion object {
      // Placeholder shown while a gallery image is loading.
      @JvmField
      val lambda_1 = composableLambdaInstance(
        385722285,
        false,
        @Composable fun BoxScope.(it: GlideImageState.Loading) {
          // Crop scales the drawable to cover the whole box and trims any overflow.
          Image(
            painter = painterResource(R.drawable.img_loading_background),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
          )
        }
      )

      // Shown when a gallery image failed to load.
      @JvmField
      val lambda_2 = composableLambdaInstance(
        -98488739,
        false,
        @Composable fun BoxScope.(it: GlideImageState.Failure) {
          // The failure state passed in is ignored, and a fixed error view is drawn.
          GalleryErrorImage()
        }
      )

      /**
       * Initializers run in source order, so both fields are already set when this block runs.
       */
      init {
        // Preview content; the instance is created but not kept.
        composableLambdaInstance(
          -494791426,
          false,
          @Composable fun() {
            CosmaImageGallery(
              emptyList(),
              1,
              Modifier.size(300.dp, 100.dp),
              4.dp
            )
          }
        )
      }
    }
  }
}
