/*
 * Renders the realtor's photo through Glide, clipped to a circle of fixed size and cropped to fill
 * it. The URL is wrapped in OnlineScalingImageUrlProvider before loading, and the request size
 * comes from fromBoxConstraints(). While loading, on failure and in previews, the brand_avatar
 * drawable stands in, scaled to fit without cropping.
 */
package at.is24.mobile.expose.composables.banners

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import at.is24.android.R

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

import at.is24.mobile.common.image.OnlineScalingImageUrlProvider

internal class RealtorPhotoContent(
    private val realtorImageUrl: String,
    private val imageSize: Dp,
) {
  @Composable
  fun BoxWithConstraintsScope.invoke() {
    GlideImage(
        imageModel = { OnlineScalingImageUrlProvider(realtorImageUrl) },
        modifier = Modifier.size(imageSize).clip(CircleShape),
        loading = { Image(painterResource(R.drawable.brand_avatar), "loading", Modifier.fillMaxSize(), contentScale = ContentScale.Inside) },
        failure = {
          Image(painterResource(R.drawable.brand_avatar), "Realtor Image", Modifier.fillMaxSize(), contentScale = ContentScale.Inside)
        },
        previewPlaceholder = painterResource(R.drawable.brand_avatar),
        imageOptions = ImageOptions(contentDescription = "", contentScale = ContentScale.Crop, requestSize = fromBoxConstraints()))
  }
}
