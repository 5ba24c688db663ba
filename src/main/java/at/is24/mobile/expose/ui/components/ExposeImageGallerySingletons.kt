/*
 * Re-exports the gallery loading and failure lambdas through one object, with each property
 * pointing at the matching top-level value.
 */
package at.is24.mobile.expose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.skydoves.landscapist.glide.GlideImageState

object ExposeImageGallerySingletons {
  val exposeImageGalleryLoadingLambda: @Composable BoxScope.(GlideImageState.Loading) -> Unit = ExposeImageGalleryLoadingLambda
  val exposeImageGalleryErrorLambda: @Composable BoxScope.(GlideImageState.Failure) -> Unit = ExposeImageGalleryErrorLambda
  }
