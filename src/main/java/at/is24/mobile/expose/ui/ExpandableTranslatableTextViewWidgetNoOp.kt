/*
 * Expand/collapse callback that ignores the isExpanded flag and does nothing.
 */
package at.is24.mobile.expose.ui

internal object ExpandableTranslatableTextViewWidgetNoOp : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) = Unit
}
