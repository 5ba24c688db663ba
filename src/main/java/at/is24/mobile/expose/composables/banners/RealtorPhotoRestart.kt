/*
 * Holds RealtorPhoto's arguments so the photo can be drawn later by calling the instance from
 * composable code. invoke forwards them unchanged and in order.
 */
package at.is24.mobile.expose.composables.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class RealtorPhotoRestart(
    private val realtorImageUrl: String,
    private val modifier: Modifier,
    private val imageSize: Dp,
    private val showBorder: Boolean,
    private val imageContentDescription: String,
) {
  @Composable
  operator fun invoke() = RealtorPhoto(realtorImageUrl, modifier, imageSize, showBorder, imageContentDescription)
}
