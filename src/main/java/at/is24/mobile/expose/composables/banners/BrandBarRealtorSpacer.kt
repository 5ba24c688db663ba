/*
 * Decides, inside a BoxWithConstraints, whether the realtor photo fits. It reports the answer
 * through the shared realtorPhotoHasPlace state and reserves the photo's width when there is room.
 */
package at.is24.mobile.expose.composables.banners

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class BrandBarRealtorSpacer(
    private val realtorImageSize: Dp,
    private val realtorPhoto: String?,
    private val realtorPhotoHasPlace: MutableState<Boolean>,
) {
  @Composable
  operator fun BoxWithConstraintsScope.invoke() {
    // Strictly greater, so equal sizes count as no room: a 64.dp max width with a 64.dp image sets
    // the flag to false.
    if (maxWidth > realtorImageSize) {
      realtorPhotoHasPlace.value = true
      // The flag is raised even when there is no photo; only the spacer depends on a photo URL.
      if (realtorPhoto != null) Spacer(modifier = Modifier.width(realtorImageSize))
    } else {
      realtorPhotoHasPlace.value = false
    }
  }
}
