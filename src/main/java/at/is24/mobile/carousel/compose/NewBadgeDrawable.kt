/*
 * Paints a platform Drawable, such as the new badge background, stretched to the draw area on the
 * native canvas; nothing is drawn when it is null.
 */
package at.is24.mobile.carousel.compose

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

internal data class NewBadgeDrawable(private val bgImg: Drawable?) : (DrawScope) -> Unit {

  override fun invoke(drawScope: DrawScope) {
    bgImg?.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
    bgImg?.draw(drawScope.drawContext.canvas.nativeCanvas)
  }
}
