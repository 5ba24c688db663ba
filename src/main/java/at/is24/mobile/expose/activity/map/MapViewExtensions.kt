package at.is24.mobile.expose.activity.map

import android.content.Context
import android.util.TypedValue

import at.is24.mobile.util.UiHelper

/** This many dp in pixels, as the map's stroke widths take them. */
internal fun Int.dpToPx(): Float = UiHelper.dpToPx(this).toFloat()

/** The colour that [attr] resolves to in this context's theme. */
internal fun Context.getAttributeColor(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}
