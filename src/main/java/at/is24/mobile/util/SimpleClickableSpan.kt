/*
 * A clickable text span that hands the string it was built with to the callback on each tap.
 */
package at.is24.mobile.util

import android.text.style.ClickableSpan
import android.view.View

class SimpleClickableSpan(private val text: String, private val onTextLinkClick: (String) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onTextLinkClick(text)
    }
}
