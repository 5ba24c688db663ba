/*
 * Renders an HTML string in an AppCompatTextView hosted through AndroidView, with link handling
 * attached once when the view is created.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import at.is24.mobile.util.BetterLinkMovementMethod
import at.is24.mobile.util.StringUtils

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            AppCompatTextView(context, null).apply {
                // Applied once in the factory, while each update only replaces the text converted
                // from html.
                BetterLinkMovementMethod.linkify(-2, this)
            }
        },
        update = { textView ->
            textView.text = StringUtils.fromHtmlWithUnorderedList(html, false)
        },
        modifier = modifier
    )
}
