/*
 * Creates TextViews for Compose interop: each call themes the Context, makes an AppCompatTextView
 * with HTML link handling and caps it at maxLines.
 */
package at.is24.mobile.expose.ui

import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import at.is24.android.R
import at.is24.mobile.util.BetterLinkMovementMethod

internal class ExpandableHtmlTextFactory(private val maxLines: Int) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        // The theme is set before the view is constructed because a view reads its theme
        // attributes when it is created.
        context.setTheme(R.style.ExposeExpandableComposeHtmlTextTheme)
        return AppCompatTextView(context).apply {
            BetterLinkMovementMethod.linkifyHtml(this)
            setMaxLines(this@ExpandableHtmlTextFactory.maxLines)
        }
    }
}
