package at.is24.mobile.util

import android.text.TextPaint
import android.text.style.URLSpan

/** A link span drawn without an underline. */
class URLSpanNoUnderline(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
