package at.is24.mobile.common.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints this drawable in place and returns it; call mutate() first so other users of the same
 * resource keep their colour.
 */
fun Drawable.tint(@ColorInt color: Int): Drawable {
    DrawableCompat.setTint(this, color)
    return this
}
