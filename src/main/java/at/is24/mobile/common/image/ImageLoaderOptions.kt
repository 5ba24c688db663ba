package at.is24.mobile.common.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import dev.drewhamilton.poko.Poko

@Poko
class ImageLoaderOptions @JvmOverloads constructor(
  @DrawableRes val loadingImageRes: Int,
  @DrawableRes val errorImageRes: Int,
  val animate: Boolean = false,
  val skipMemoryCache: Boolean = false,
  val size: Size = Size(),
  val loadingScaleType: ImageView.ScaleType? = null,
  val errorResScaleType: ImageView.ScaleType? = null,
  val circleCrop: Boolean = false,
  /**
   * sets w and h pixel value on the Property Url e.g. '...jpg?w=400&h=400'
   */
  val useOnlineScaling: Boolean = false,
  /**
   * rounds the corners of the image
   */
  val roundedCornersPx: Int? = null,
  val cropPosition: Int? = null
) {

  init {
    // Setting errorResScaleType without loadingScaleType makes the constructor throw
    // IllegalArgumentException. Both null, or loadingScaleType alone, is accepted.
    require(errorResScaleType == null || loadingScaleType != null) {
      "when setting errorResScaleType, loadingScaleType must be set as well"
    }
  }
}
