/*
 * Recomposes ShadowedDrawable with the values held in this block's fields, as a (Composer, Int) ->
 * Unit lambda. Each call passes the stored drawable, modifier, tint, shadow offsets, radius,
 * description and alpha, together with the given composer.
 */
package at.is24.mobile.expose.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

private class ShadowedDrawableContent(
    private val drawable: ImageVector,
    private val modifier: Modifier,
    private val tint: Color,
    private val shadowXOffset: Float,
    private val shadowYOffset: Float,
    private val shadowRadius: Float,
    private val contentDescription: String,
    private val shadowAlpha: Float
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // The incoming flags are ignored; the restart always uses the same fixed flags
    @Suppress("NAME_SHADOWING")
    val changed = updateChangedFlags(0x00c00031)
    ShadowedDrawable(
      drawable,
      modifier,
      tint,
      shadowXOffset,
      shadowYOffset,
      shadowRadius,
      contentDescription,
      shadowAlpha,
      composer,
      changed,
    )
  }
}
