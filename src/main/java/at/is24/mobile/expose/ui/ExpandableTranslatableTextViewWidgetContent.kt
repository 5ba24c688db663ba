/*
 * Holds the eight arguments of ExpandableTranslatableTextViewWidget as properties. Calling the
 * instance forwards them unchanged, in constructor order, to that widget.
 */
package at.is24.mobile.expose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ExpandableTranslatableTextViewWidgetContent(
    @Suppress("MaxLineLength")
    val text: CharSequence,
    val shouldShowTranslateButton: Boolean,
    val onTranslateButtonClicked: () -> Unit,
    val modifier: Modifier,
    val maxLinesCollapsed: Int,
    val expandCollapseClickListener: (Boolean) -> Unit,
    val scrollFunction: suspend () -> Unit,
    val overrideHtmlClickCallback: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ExpandableTranslatableTextViewWidget(
            text,
            shouldShowTranslateButton,
            onTranslateButtonClicked,
            modifier,
            maxLinesCollapsed,
            expandCollapseClickListener,
            scrollFunction,
            overrideHtmlClickCallback,
        )
    }
}
