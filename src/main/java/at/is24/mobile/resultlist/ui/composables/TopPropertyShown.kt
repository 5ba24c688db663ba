/*
 * Hands the shown top property straight to the supplied callback; it does nothing else and never
 * actually suspends.
 */
package at.is24.mobile.resultlist.ui.composables

import at.is24.mobile.resultlist.ui.viewmodel.ResultListItem

public suspend fun notifyTopPropertyShown(
    onTopPropertyShown: (ResultListItem.TopProperty) -> Unit,
    topProperty: ResultListItem.TopProperty,
) {
    onTopPropertyShown(topProperty)
}
