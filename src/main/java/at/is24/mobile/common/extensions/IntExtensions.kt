package at.is24.mobile.common.extensions

import android.content.res.Resources

/**
 * This many density-independent pixels in screen pixels, at the screen's density.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
