package at.is24.mobile.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.widget.TextView

/**
 * A LinkMovementMethod that first offers a tapped link to onLinkClickListener; the link opens as
 * usual unless the listener returns true.
 */
class BetterLinkMovementMethod : LinkMovementMethod() {
    var onLinkClickListener: OnLinkClickListener? = null

    fun interface OnLinkClickListener {
        fun onClick(textView: TextView, url: String): Boolean
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val listener = onLinkClickListener
        if (listener != null && event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
            val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
            val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (span != null && listener.onClick(widget, span.url)) return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        /**
         * Turns the text of each view that matches the Linkify mask into links handled by one
         * shared instance.
         */
        @JvmStatic
        fun linkify(linkifyMask: Int, vararg textViews: TextView): BetterLinkMovementMethod {
            textViews.forEach { Linkify.addLinks(it, linkifyMask) }
            return linkifyHtml(*textViews)
        }

        /**
         * For text that already holds links (from HTML): only the movement method is set.
         */
        @JvmStatic
        fun linkifyHtml(vararg textViews: TextView): BetterLinkMovementMethod {
            val method = BetterLinkMovementMethod()
            textViews.forEach { it.movementMethod = method }
            return method
        }
    }
}
